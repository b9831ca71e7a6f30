package ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Attached to the native ad's media view by FacebookNativeAdListener. Each event only writes a log
 * line through fr.a_2.c and changes no state.
 */
public class FacebookMediaViewLogger implements MediaViewListener {

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        fr.a_2.c("MediaViewEvent: Volume %s", volume);
    }

    @Override
    public void onPause(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: Play");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: Completed");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        fr.a_2.c("MediaViewEvent: FullscreenForeground");
    }
}
