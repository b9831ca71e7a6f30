/*
 * Defers an action until an Appnext ad is closed. Each constructor stores a screen or list holder,
 * the item to act on, and a kind number. onAdClosed casts both back by kind and starts that item.
 * Most kinds hand off to a start, play or resume method on the target, while the player kind
 * builds the stream itself from the media's first source and starts playback.
 */
package app.ads;

import android.view.View;

import ads2.MediaAdsAdapter;
import ads2.AdHost;
import app.player.PlayerController;
import com.appnext.core.callbacks.OnAdClosed;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import history.HistoryAdapter;
import playback.MediaSourceFactory;

// Forwards an Appnext "ad closed" event to the target chosen by kind.
public final class ClosedAdAction implements OnAdClosed {
    /**
     * Chooses the branch in onAdClosed and fixes which types target and argument must hold; it is
     * never changed after construction.
     */
    public final int kind;
    public final Object target;
    /**
     * The item to start, typed as LatestEpisodes, Media or History depending on kind.
     */
    public final Object argument;

    public ClosedAdAction(LatestEpisodesAdapter.LatestEpisodesHolder target, LatestEpisodes argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public ClosedAdAction(EasyPlexMainPlayer target, Media argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ClosedAdAction(MediaAdsAdapter.MediaViewHolder target, Media argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public ClosedAdAction(AdHost target, Media argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ClosedAdAction(EpisodeDetailsActivity target, LatestEpisodes argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 5 is the only value that reaches the default branch, which resumes a history entry.
     */
    public ClosedAdAction(HistoryAdapter.HistoryHolder target, History argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                LatestEpisodesAdapter.LatestEpisodesHolder adapter = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                LatestEpisodes item = (LatestEpisodes) argument;
                adapter.startEpisode(item);
                break;
            }
            case 1: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                Media item = (Media) argument;
                // Hides the ad container only while it is visible; a container that is already
                // invisible or gone is left as it is.
                if (player.binding.adContainer.getVisibility() == View.VISIBLE) {
                    player.binding.adContainer.setVisibility(View.GONE);
                }
                // Each genre overwrites mediaGenre, so for genres [Action, Drama] the player keeps
                // "Drama"; with no genres the previous value stays.
                for (final Genre genre : item.getGenres()) {
                    player.mediaGenre = genre.getName();
                }
                final String itemTitle = item.getTitle();
                // Server, link and drive version all come from the first source, so a media item
                // with no sources throws IndexOutOfBoundsException here. The built stream is
                // stored in player.mediaStream before startPlayback receives it. The two
                // controller values require getPlayerController() to return a PlayerController.
                player.startPlayback(player.mediaStream = MediaSourceFactory.create(item.getTmdbId(), null,
                        item.getSources().get(0).getServer(), "0", item.getOriginalName(),
                        item.getSources().get(0).getLink(), itemTitle, null, null, null, null,
                        null, null, null, null, null, null, item.getSources().get(0).getDriveVersion(),
                        null, item.getPosterPath(), null,
                        ((PlayerController) player.getPlayerController()).retryCount.get(),
                        ((PlayerController) player.getPlayerController()).skipSeconds.get(), player.mediaGenre,
                        null, item.getVoteAverage()));
                break;
            }
            case 2: {
                MediaAdsAdapter.MediaViewHolder adapter = (MediaAdsAdapter.MediaViewHolder) target;
                Media item = (Media) argument;
                // Plays through the adapter's static playMedia with the holder's adapter, not
                // through a method on the holder itself.
                MediaAdsAdapter.playMedia(adapter.adapter, item);
                break;
            }
            case 3: {
                AdHost adapter = (AdHost) target;
                Media item = (Media) argument;
                adapter.startMedia(item);
                break;
            }
            case 4: {
                EpisodeDetailsActivity adapter = (EpisodeDetailsActivity) target;
                LatestEpisodes item = (LatestEpisodes) argument;
                adapter.startEpisode(item);
                break;
            }
            default: {
                HistoryAdapter.HistoryHolder adapter = (HistoryAdapter.HistoryHolder) target;
                History item = (History) argument;
                adapter.resumeHistory(item);
                break;
            }
        }
    }
}
