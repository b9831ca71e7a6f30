/*
 * Runs a deferred playback request when an Appnext ad closes. Each constructor stores a target
 * object, an argument and a Media. It also stores a mode that tells onAdClosed how to cast the
 * first two. Mode 0 pairs a details holder with a type word, mode 1 pairs a stream launcher with
 * an action code, and mode 2 pairs a series screen with a History entry. Nothing plays until the
 * ad callback fires.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import launcher.StreamLauncher;

import java.util.Objects;

public final class AdClosedAction
        implements OnAdClosed {
    /**
     * Set only by the constructor that was used; target and arg are cast to the types that mode
     * implies, so the three must stay paired.
     */
    public final int mode;
    public final Object target;
    public final Object arg;
    public final Media media;

    /**
     * Mode 1 constructor; action is matched against the codes checked in onAdClosed.
     */
    public AdClosedAction(StreamLauncher.StreamLauncherTwo streamLauncherTwo, String action, Media media) {
        this.mode = 1;
        this.target = streamLauncherTwo;
        this.arg = action;
        this.media = media;
    }

    @Override
    public final void onAdClosed() {
        // The default branch serves mode 2, and case 0 falls through to the code after this
        // switch.
        switch (this.mode) {
            default: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity)this.target;
                History history = (History)this.arg;
                Media media = this.media;
                serieDetailsActivity.playFromHistory(history, media);
                return;
            }
            case 1: {
                StreamLauncher.StreamLauncherTwo streamLauncherTwo = (StreamLauncher.StreamLauncherTwo)this.target;
                String action = (String)this.arg;
                Media media = this.media;
                Objects.requireNonNull(streamLauncherTwo);
                // Action codes map 0 to movie, 1 to serie, 2 to anime and the word streaming to
                // streaming; any other code, null included, returns without playing.
                if ("0".equals(action)) {
                    streamLauncherTwo.playMovie(media);
                    return;
                }
                if ("1".equals(action)) {
                    streamLauncherTwo.playSerie(media);
                    return;
                }
                if ("2".equals(action)) {
                    streamLauncherTwo.playAnime(media);
                    return;
                }
                if (!"streaming".equals(action)) return;
                streamLauncherTwo.playStreaming(media);
                return;
            }
            case 0: 
        }
        DetailFragment.MediaDetailsHolder mediaDetailsHolder = (DetailFragment.MediaDetailsHolder)this.target;
        String type = (String)this.arg;
        Media media = this.media;
        Objects.requireNonNull(mediaDetailsHolder);
        Objects.requireNonNull(type);
        // Unlike mode 1, an unknown type word here throws; a null type fails earlier in
        // requireNonNull.
        switch (type) {
            default: {
                throw new IllegalStateException("Unexpected value: " + type);
            }
            case "movie": {
                mediaDetailsHolder.playMovie(media);
                return;
            }
            case "serie": {
                mediaDetailsHolder.playSerie(media);
                return;
            }
            case "anime": {
                mediaDetailsHolder.playAnime(media);
                return;
            }
            case "streaming": {
                mediaDetailsHolder.playStreaming(media);
            }
        }
    }

    public AdClosedAction(DetailFragment.MediaDetailsHolder mediaDetailsHolder, String type, Media media) {
        this.mode = 0;
        this.target = mediaDetailsHolder;
        this.arg = type;
        this.media = media;
    }

    /**
     * Mode 2 constructor, which resumes the given History entry for the series.
     */
    public AdClosedAction(SerieDetailsActivity serieDetailsActivity, History history, Media media) {
        this.mode = 2;
        this.target = serieDetailsActivity;
        this.arg = history;
        this.media = media;
    }
}
