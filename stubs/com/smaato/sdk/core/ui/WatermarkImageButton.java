/* Stand-in for the Smaato SDK (com.smaato.sdk.core.ui), which no registry serves: the watermark button on its ads,
 * of which the app holds only its click handler a(...). */
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class WatermarkImageButton extends ImageButton {

    public WatermarkImageButton(Context context) {
        super(context);
    }

    /** The watermark links to Smaato's site, which there is no network for here, so a click does nothing. */
    public static void a(WatermarkImageButton button, View clicked) {
    }
}
