/*
 * Turns each callback from a Facebook media view into one info-level log line prefixed
 * MediaViewEvent. This lets playback, volume and fullscreen changes be followed in the logs.
 */
package ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import timber.log.Timber;

/**
 * Attached to the native ad's media view by FacebookNativeAdListener. Each event only writes a log
 * line through Timber.i and changes no state.
 */
public class FacebookMediaViewLogger implements MediaViewListener {

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        // The volume is formatted with %s. For example, a volume of 0.5 logs "MediaViewEvent:
        // Volume 0.5".
        Timber.i("MediaViewEvent: Volume %s", volume);
    }

    @Override
    public void onPause(MediaView mediaView) {
        Timber.i("MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        Timber.i("MediaViewEvent: Play");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Timber.i("MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Timber.i("MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Timber.i("MediaViewEvent: Completed");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        // This event and the foreground one below report the fullscreen player moving to the
        // background or returning to the foreground.
        Timber.i("MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Timber.i("MediaViewEvent: FullscreenForeground");
    }
}
