/* Stand-in for the Smaato SDK (com.smaato.sdk.richmedia.widget), which no registry serves: a rich-media frame with a
 * close button, of which the app holds only the close-button handler a(...). */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {

    public ClosableView(Context context) {
        super(context);
    }

    /** Closing hides the frame. */
    public static void a(ClosableView view, View clicked) {
        view.setVisibility(View.GONE);
    }
}
