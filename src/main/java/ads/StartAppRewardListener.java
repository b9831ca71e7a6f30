/*
 * Reports a finished rewarded ad back to AnimeDetailsActivity. Both a completed start.io video and
 * an earned Google reward call the same activity method, passing the History and Media captured at
 * construction.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public final class StartAppRewardListener implements VideoListener, OnUserEarnedRewardListener {

    private final AnimeDetailsActivity activity;
    private final History history;
    private final Media media;

    /**
     * The last argument is not stored.
     */
    public StartAppRewardListener(AnimeDetailsActivity activity, History history, Media media, int ignoredKind) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onVideoCompleted() {
        activity.onRewardedAdCompleted(history,media);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem is not read. Earning any reward counts as completion.
        activity.onRewardedAdCompleted(history, media);
    }
}
