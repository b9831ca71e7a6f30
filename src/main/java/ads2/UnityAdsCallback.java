/*
 * Connects a Unity Ads session to a season-stream row: any finish returns the captured placement,
 * position and context to the holder's onRewardCompleted, and any error shows the shared ad error
 * through AdsReporter.
 */
package ads2;

import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import model.AdPlacement;
import util.AdsReporter;

public class UnityAdsCallback implements IUnityAdsListener {
    public final SeasonStreamsAdapter.SeasonStreamsHolder callback;
    public final AdPlacement item;
    public final int position;
    public final Context context;

    public UnityAdsCallback(SeasonStreamsAdapter.SeasonStreamsHolder callback, AdPlacement item, int position, Context context) {
        this.callback = callback;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        AdsReporter.showAdError(context);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // finishState is not checked, so SKIPPED and ERROR finishes reach onRewardCompleted
        // exactly as COMPLETED does.
        callback.onRewardCompleted(item, position, context);
    }

    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {

    }
}
