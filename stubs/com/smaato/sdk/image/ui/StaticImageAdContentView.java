/* Stand-in for the Smaato SDK (com.smaato.sdk.image.ui), which no registry serves: the image ad view, of which the
 * app calls only the image's click handler a(...), from its own click dispatcher. */
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class StaticImageAdContentView extends FrameLayout {

    public StaticImageAdContentView(Context context) {
        super(context);
    }

    /** A click on the image goes to the listener the view was given. */
    public static void a(StaticImageAdContentView view, View.OnClickListener listener, View clicked) {
        listener.onClick(clicked);
    }
}
