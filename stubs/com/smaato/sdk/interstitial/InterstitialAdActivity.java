/* Stand-in for the Smaato SDK (com.smaato.sdk.interstitial), which no registry serves: the interstitial screen, of
 * which the app holds only its close-button handler a(...). */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {

    public static void a(InterstitialAdActivity activity, View clicked) {
        activity.finish();
    }
}
