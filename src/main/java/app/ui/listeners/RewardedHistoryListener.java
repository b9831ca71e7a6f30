/*
 * Resumes a saved history entry on the series details screen once a rewarded ad has paid out. The
 * Google reward callback and the StartApp video-completed callback both make the same
 * resumeHistory call.
 */
package app.ui.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

public final class RewardedHistoryListener implements OnUserEarnedRewardListener, VideoListener {
    /**
     * The activity, entry and media are held together so either callback can pass them to
     * resumeHistory unchanged.
     */
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    @Override
          public void onUserEarnedReward (RewardItem item){
        activity.resumeHistory(history, media);
    }
          @Override
          public void onVideoCompleted () {
          activity.resumeHistory(history, media);
    }

    public RewardedHistoryListener ( final SerieDetailsActivity activity, final History history, final Media media, final int kind){
        this.activity = activity;
        this.history = history;
        this.media = media;
    }
}
