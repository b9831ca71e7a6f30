/* Stand-in for the Smaato SDK (com.smaato.sdk.rewarded.widget), which no registry serves: the rewarded ad screen, of
 * which the app holds only its close-button handler a(...). */
package com.smaato.sdk.rewarded.widget;

import android.app.Activity;
import android.view.View;

public class RewardedInterstitialAdActivity extends Activity {

    public static void a(RewardedInterstitialAdActivity activity, View clicked) {
        activity.finish();
    }
}
