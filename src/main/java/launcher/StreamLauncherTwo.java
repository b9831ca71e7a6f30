/*
 * Plays a live-stream channel whose link must first be resolved. LauncherHolder.resolve reads the
 * channel at the given position, sets the resolver's static referer and user agent from it, and
 * attaches a CastQualityCallbackTwo. When qualities arrive, the callback builds a
 * DialogChoiceListener. It calls the listener directly for a single quality and shows a picker
 * otherwise. From there a link can be cast through castMedia, or played in the app's player
 * through playStream and startStream, which pack it into a MediaSourceFactory model.
 */
package launcher;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;

import java.util.ArrayList;

import ads.DialogChoiceListener;
import config.AppConfig;
import playback.MediaSourceFactory;
import sources.GenreSource;

/**
 * A live stream's channel behind the link resolver, from StreamLauncher: its qualities, then the Chromecast,
 * the player picker or the app's player (DialogChoiceListener kind 5).
 */
public class StreamLauncherTwo {

    /** The app's player with the stream's link. */
    public static void startStream(LauncherHolder holder, Media media, String url, String genre) {
        // Fills the model from the media and the link; most other arguments are null or zero, the
        // backdrop path is passed in two slots and the title in two.
        MediaSourceFactory mediaModel = MediaSourceFactory.create(media.getId(), null, null, "streaming", media.getTitle(), url,
                media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(), 0, null,
                media.getBackdropPath(), media.getPosterPath(), 0, 0, genre, media.getTitle(), media.getVoteAverage());
        Intent intent = new Intent(holder.host.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", mediaModel);
        intent.putExtra("movie", media);
        holder.host.context.startActivity(intent);
    }

    public static class LauncherHolder {
        public final StreamLauncher host;

        public LauncherHolder(StreamLauncher host) {
            this.host = host;
        }

        public void resolve(Media media, int position) {
            GenreSource channel = media.getStreams().get(position);
            LinkResolver resolver = new LinkResolver(host.context);
            // referer and userAgent are static on LinkResolver, so they are set for the whole
            // class rather than this instance and stay until the next assignment.
            LinkResolver.referer = channel.getHeader();
            LinkResolver.userAgent = channel.getUserAgent();
            // The callback is set before resolve is called, so an answer delivered during the call
            // still reaches it.
            resolver.callback = new CastQualityCallbackTwo(this, media, channel, position);
            resolver.resolve(channel.getLink());
        }

        public void castMedia(Media media, String url) {
            // The stream is cast as buffered MP4 movie content whose metadata holds only the
            // title.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, media.getTitle());
            MediaInfo mediaInfo = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(metadata)
                    .build();
            // Requires a connected Cast session, because the current session and its remote media
            // client are used directly.
            CastSession session = CastContext.getSharedInstance(host.context).getSessionManager().getCurrentCastSession();
            // Loads with autoplay from position 0, so playback starts at once, and then the
            // expanded controls screen opens.
            session.getRemoteMediaClient().load(mediaInfo, true, 0);
            host.context.startActivity(new Intent(host.context, ExpandedControlsActivity.class));
        }

        /** The app's player with the channel's header for the link. */
        public static void playStream(LauncherHolder holder, Media media, String url, String header) {
            // A null or empty header leaves AppConfig.streamHeader holding whatever earlier value
            // it had.
            if (header != null && !header.isEmpty()) {
                AppConfig.streamHeader = header;
            }
            // Only the first genre's name is passed on; with no genres the player gets null.
            String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
            StreamLauncherTwo.startStream(holder, media, url, genre);
        }

        /** Link resolver answer for the channel: its qualities go to DialogChoiceListener kind 5. */
        public static class CastQualityCallbackTwo implements LinkResolver.LinkResolverCallback {
            // The launcher; the listeners reach it under both names.
            public final LauncherHolder launcher;
            public final LauncherHolder outer;
            public final Media media;
            public final GenreSource stream;
            public final int position;

            public CastQualityCallbackTwo(LauncherHolder launcher, Media media, GenreSource stream, int position) {
                this.launcher = launcher;
                this.outer = launcher;
                this.media = media;
                this.stream = stream;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                DialogChoiceListener listener = new DialogChoiceListener(this, media, options, stream, position);
                // With one quality the listener is called as if item 0 were picked, so no picker
                // appears; in that path its dialog argument is null.
                if (!several) {
                    listener.onClick(null, 0);
                    return;
                }
                // The labels keep the order of options, so the index the picker reports selects
                // the matching option.
                CharSequence[] labels = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    labels[i] = options.get(i).label;
                }
                new AlertDialog.Builder(launcher.host.context, R.style.MyAlertDialogTheme)
                        .setTitle(launcher.host.context.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(labels, listener)
                        .show();
            }

            @Override
            public void onError() {
                // Any resolver failure shows only a generic toast, and the channel dialog is
                // already closed.
                Toast.makeText(launcher.host.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
