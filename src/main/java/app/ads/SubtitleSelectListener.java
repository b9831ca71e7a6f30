/*
 * Handles an item click in one of two player dialogs, chosen by kind. For subtitles, the chosen
 * subtitle's URL is fetched to a file on an IO thread, then SubtitleLoadTask runs on the main
 * thread. For movie qualities, the chosen GenreSource sets the global stream header and user
 * agent, the adapter's genreName is recomputed, and one of three playback paths is taken.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.google.android.exoplayer2.ui.PlayerListChoiceListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;

import java.io.File;
import java.util.List;

import ads2.MediaAdsAdapter;
import ads2.MovieLinkCallback;
import app.ui.click.ResolverKeyCheck;
import config.AppConfig;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import playback.MediaSourceFactory;
import player.callbacks.SubtitleLoadTask;
import player.callbacks.SubtitleObserver;
import sources.GenreSource;
import subtitles.SubtitleItem2;

/**
 * Item clicks of two lists of the player. kind 0, the subtitle list of SubtitleObserver: the chosen
 * subtitle is fetched to the file of its format (SubtitleLoadTask kind 0 reads 1.srt, 1 reads 1.vtt,
 * 2 reads 1.ssa), then SubtitleLoadTask plays the media with it. kind 1, the quality list of a movie
 * of the player's list (MediaAdsAdapter.playMedia): the chosen video plays the way the first one
 * plays when there is no choice.
 */
public final class SubtitleSelectListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructor. onClick casts host and item according to it, so kind 0 needs a
     * SubtitleObserver and a List, and kind 1 needs a MediaAdsAdapter and a Media.
     */
    public final int kind;
    public final Object host;
    public final Object item;

    public SubtitleSelectListener(SubtitleObserver observer, List subtitles) {
        this.kind = 0;
        this.host = observer;
        this.item = subtitles;
    }

    public SubtitleSelectListener(MediaAdsAdapter adapter, Media movie) {
        this.kind = 1;
        this.host = adapter;
        this.item = movie;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                SubtitleObserver observer = (SubtitleObserver) host;
                List items = (List) item;
                SubtitleItem2 subtitle = (SubtitleItem2) items.get(which);
                String format = String.valueOf(subtitle.getFormat());
                // "vtt" gives 1, "ssa" or "ass" gives 2, and anything else gives 0, including
                // "srt" and a null format (which String.valueOf turns into "null"). For example,
                // "ass" selects 2, which is the file 1.ssa.
                int fileKind = format.equals("vtt") ? 1 : (format.equals("ssa") || format.equals("ass")) ? 2 : 0;
                // The file lives in the player's external "data" folder. A new fetch of the same
                // format overwrites the same name.
                File target = new File(observer.player.getExternalFilesDir("data"), new String[]{"1.srt", "1.vtt", "1.ssa"}[fileKind]);
                // The download runs on an IO thread and SubtitleLoadTask runs on the main thread.
                // The error handler is empty, so a failed download plays nothing and shows no
                // message.
                Completable.fromAction(() -> PlayerListChoiceListener.fetch(subtitle.getUrl(), target))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubtitleLoadTask(observer, items, which, fileKind)::run, error -> { });
                return;
            }
            default: {
                MediaAdsAdapter adapter = (MediaAdsAdapter) host;
                Media movie = (Media) item;
                // The dialog lists the videos in getVideos order, so which selects the tapped
                // video directly.
                GenreSource video = movie.getVideos().get(which);
                // Cleared when the stream has none, as in playMedia, so none is kept from the previous one.
                if (video.getHeader() != null && !video.getHeader().isEmpty()) {
                    AppConfig.streamHeader = video.getHeader();
                } else {
                    AppConfig.streamHeader = null;
                }
                if (video.getUserAgent() != null && !video.getUserAgent().isEmpty()) {
                    AppConfig.streamUserAgent = video.getUserAgent();
                } else {
                    AppConfig.streamUserAgent = null;
                }
                // Reset before the loop, so a movie with no genres leaves null. With several
                // genres the last one wins: Action then Drama gives "Drama".
                adapter.genreName = null;
                for (Genre cat : movie.getGenres()) {
                    adapter.genreName = cat.getName();
                }
                // embed is checked first, so a video flagged both embed and resolvable opens the
                // embed screen.
                if (video.getEmbed() == 1) {
                    Intent embed = new Intent(adapter.context, EmbedActivity.class);
                    embed.putExtra("link", video.getLink());
                    embed.putExtra("movie", movie);
                    adapter.context.startActivity(embed);
                } else if (video.getResolvable() == 1) {
                    LinkResolver resolver = new LinkResolver(adapter.context);
                    // The static key is replaced only when a non-empty key is configured.
                    // Otherwise it keeps whatever value it already had.
                    if (adapter.providerSettings.getSettings().getResolverKey() != null && !ResolverKeyCheck.isEmpty(adapter.providerSettings)) {
                        LinkResolver.resolverKey = adapter.providerSettings.getSettings().getResolverKey();
                    }
                    LinkResolver.userAgent = AppConfig.resolverUserAgent;
                    // The callback is set before resolve is called, so that it is in place when
                    // the result arrives.
                    resolver.callback = new MovieLinkCallback(adapter, movie, video.getName(), "0", movie.getToken(), video.getDriveVersion());
                    resolver.resolve(video.getLink());
                } else {
                    // The request is kept on the adapter before playing. The context is cast to
                    // EasyPlexMainPlayer, so this path runs only when the adapter lives in that
                    // activity.
                    adapter.pendingRequest = MediaSourceFactory.create(movie.getId(), null, video.getName(), "0",
                            movie.getDescription(), video.getLink(), movie.getToken(), null, null, null, null, null, null,
                            null, null, null, movie.getPremium(), video.getDriveVersion(), null, movie.getExternalId(),
                            movie.getPosterPath(), movie.getRetryCount(), movie.getSkipSeconds(), adapter.genreName, null,
                            movie.getProgressFraction());
                    ((EasyPlexMainPlayer) adapter.context).playMovie(adapter.pendingRequest);
                }
            }
        }
    }
}
