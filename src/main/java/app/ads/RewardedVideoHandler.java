/*
 * Starts playback after an Appodeal rewarded video finishes, dispatching on the stored type word
 * to the holder's play methods. Every other callback is left empty, so a failed, expired or closed
 * ad starts nothing.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.Objects;

public class RewardedVideoHandler implements RewardedVideoCallbacks {

    public final DetailFragment.MediaDetailsHolder owner;
    public final String type;
    public final Media media;

    public RewardedVideoHandler(DetailFragment.MediaDetailsHolder mediaDetailsHolder, String type, Media media) {
        this.owner = mediaDetailsHolder;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {

        // A null type throws here. An unknown word throws IllegalStateException in the default
        // case. The reward amount and name are not used.
        Objects.requireNonNull(type);
        switch (type) {
            case "movie":
                owner.playMovie(media);
                break;
            case "serie":
                owner.playSerie(media);
                break;
            case "anime":
                owner.playAnime(media);
                break;
            case "streaming":
                owner.playStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
