/*
 * Dispatches LiveData updates for the player activity to one of several UI or playback actions,
 * chosen by the type fixed at construction. Type 0 fills the server spinner, types 1 and 6 fill
 * the seasons spinner, 2 to 4 bind subtitle lists, 5, 7 and 8 seek to a saved resume point, 9 to
 * 12 bind stream lists, and 13 and 14 schedule the next episode. Type 15 loads a related movie
 * whose details come back through a second observer of type 16. Every branch writes straight into
 * the activity's public fields and binding; LiveData delivers on the main thread, where these view
 * updates must happen.
 */
package player.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.model.media.Resume;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.ServerSpinnerListener;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ads2.HomeAdController;
import ads2.ItemListAdapter;
import ads2.MediaStreamListAdapter;
import ads2.StreamListAdapter;
import ads2.SubtitleListAdapter;
import app.player.PlayerController;
import model.AdPlacement;
import placements.SourceQuality;
import season.Season;
import seasons.SeasonInfo;
import sources.GenreSource;
import subtitles.SubtitleItem;
import util.CastHelper;

public final class PlayerObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 15 each have their own case, and any other value, such
     * as 16, falls to the default.
     */
    public final int type;
    public final EasyPlexMainPlayer player;

    public PlayerObserver(EasyPlexMainPlayer player, int type) {
        this.type = type;
        this.player = player;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0: {
                EasyPlexMainPlayer activity = player;
                // The cast of t must match the LiveData this observer was bound to; a wrong
                // pairing throws ClassCastException on the first update.
                GenresByID result = (GenresByID) t;
                Objects.requireNonNull(activity);
                List<Genre> genres = result.getGenres();
                // An empty genre list leaves the spinner and its listener as they were and shows
                // no message. Otherwise the selection resets to the first server on every update.
                if (!genres.isEmpty()) {
                    activity.binding.streamGenresSpinner.setItem(genres);
                    activity.binding.streamGenresSpinner.setSelection(0);
                    activity.binding.streamGenresSpinner.setOnItemSelectedListener(new ServerSpinnerListener(activity));
                }
                break;
            }
            case 1: {
                EasyPlexMainPlayer activity = player;
                Media remoteMedia = (Media) t;
                Objects.requireNonNull(activity);

                // Seasons named exactly "Specials" are removed from the returned list before
                // display, so spinner positions count only the remaining seasons.
                List<Season> SeasonsList = remoteMedia.getSeasons();
                SeasonsList.removeIf(aSeason ->
                        aSeason.getName().equals("Specials")
                );

                // setItem runs before setSelection so that the restored index refers to the
                // filtered list.
                activity.binding.seasonsSpinner.setItem(SeasonsList);
                // selectedPosition is the value a season listener stores on selection, so
                // refilling the spinner keeps the user's pick.
                activity.binding.seasonsSpinner.setSelection(activity.selectedPosition);
                activity.binding.seasonsSpinner.setOnItemSelectedListener(new SourceSelectedListener(activity, remoteMedia));
                break;
            }
            case 2: {
                EasyPlexMainPlayer activity = player;
                Media movieDetails = (Media) t;
                Objects.requireNonNull(activity);

                List<SubtitleItem> subtitleItems = movieDetails.getSubtitles();

                // A new layout manager and adapter are built on every update, and
                // activity.subtitleListAdapter is replaced so that it always names the adapter on
                // screen.
                activity.binding.subtitlesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // setHasFixedSize(true) tells the RecyclerView that item changes do not alter its
                // own size, which skips a full relayout.
                activity.binding.subtitlesRecyclerView.setHasFixedSize(true);
                activity.subtitleListAdapter = new SubtitleListAdapter();
                activity.subtitleListAdapter.setItems(subtitleItems, activity.itemListener, activity);
                activity.binding.subtitlesRecyclerView.setAdapter(activity.subtitleListAdapter);
                break;
            }
            case 3: {
                EasyPlexMainPlayer activity = player;
                SourceQuality serieQuality = (SourceQuality) t;
                Objects.requireNonNull(activity);

                // Same binding as branch 2, but the subtitles come from an episode's SourceQuality
                // instead of a Media.
                List<SubtitleItem> episodeSubtitle = serieQuality.getSubtitles();

                activity.binding.subtitlesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.subtitlesRecyclerView.setHasFixedSize(true);
                activity.subtitleListAdapter = new SubtitleListAdapter();
                activity.subtitleListAdapter.setItems(episodeSubtitle, activity.itemListener, activity);
                activity.binding.subtitlesRecyclerView.setAdapter(activity.subtitleListAdapter);

                break;
            }
            case 4: {
                EasyPlexMainPlayer activity = player;
                SourceQuality animeQuality = (SourceQuality) t;
                Objects.requireNonNull(activity);

                // Same as branch 3 for the anime SourceQuality. All three subtitle branches share
                // one RecyclerView, so the last update shown wins.
                List<SubtitleItem> animeSubtitles = animeQuality.getSubtitles();

                activity.binding.subtitlesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.subtitlesRecyclerView.setHasFixedSize(true);
                activity.subtitleListAdapter = new SubtitleListAdapter();
                activity.subtitleListAdapter.setItems(animeSubtitles, activity.itemListener, activity);
                activity.binding.subtitlesRecyclerView.setAdapter(activity.subtitleListAdapter);

                break;
            }
            case 5: {
                EasyPlexMainPlayer activity = player;

                Resume movieResume = (Resume) t;
                Objects.requireNonNull(activity);

                // A null Resume causes no seek. A Resume whose media id equals the controller's
                // media type and whose device id matches seeks to its saved position, with
                // negatives clamped to 0: -1 seeks to 0 and 42000 seeks to 42000. Any other
                // Resume, including one with a null media id, restarts at 0.
                if (movieResume != null) {
                    if (movieResume.getMediaId() != null) {
                        // Comparing with this device's id means a resume point recorded under
                        // another device id restarts at 0.
                        if (movieResume.getMediaId().equals(((PlayerController) activity.getPlayerController()).getMediaType()) && CastHelper.getDeviceId(activity).equals(movieResume.getDeviceId())) {
                            if (movieResume.getResumePosition() < 0) {
                                activity.mediaPlayer.seekTo(0);
                            } else {
                                activity.mediaPlayer.seekTo(movieResume.getResumePosition());
                            }
                        } else {
                            activity.mediaPlayer.seekTo(0);
                        }
                    } else {
                        activity.mediaPlayer.seekTo(0);
                    }
                }
                break;
            }
            case 6: {
                EasyPlexMainPlayer activity = player;
                Media localMedia = (Media) t;
                Objects.requireNonNull(activity);
                // Same "Specials" filtering as branch 1, but the listener here is
                // SeasonSelectedListener, which rebuilds the episode list and saves the new
                // position.
                List<Season> Seasons = localMedia.getSeasons();
                Seasons.removeIf(aSeason ->
                        aSeason.getName().equals("Specials")
                );
                activity.binding.seasonsSpinner.setItem(Seasons);
                activity.binding.seasonsSpinner.setSelection(activity.selectedPosition);
                activity.binding.seasonsSpinner.setOnItemSelectedListener(new SeasonSelectedListener(activity, localMedia));
                break;
            }
            case 7: {
                EasyPlexMainPlayer activity = player;
                Resume resume = (Resume) t;
                Objects.requireNonNull(activity);
                // Same resume rules and comparison as branch 5.
                if (resume != null) {
                    if (resume.getMediaId() != null) {
                        if (resume.getMediaId().equals(((PlayerController) activity.getPlayerController()).getMediaType()) && CastHelper.getDeviceId(activity).equals(resume.getDeviceId())) {
                            if (resume.getResumePosition() < 0) {
                                activity.mediaPlayer.seekTo(0);
                            } else {
                                activity.mediaPlayer.seekTo(resume.getResumePosition());
                            }
                        } else {
                            activity.mediaPlayer.seekTo(0);
                        }
                    } else {
                        activity.mediaPlayer.seekTo(0);
                    }
                }
                break;
            }
            case 8: {
                EasyPlexMainPlayer activity = player;
                Resume animeResume = (Resume) t;
                Objects.requireNonNull(activity);
                if (animeResume != null) {
                    if (animeResume.getMediaId() != null) {
                        // Unlike branches 5 and 7, the media id is compared with the controller's
                        // getTitleText() value.
                        if (animeResume.getMediaId().equals(((PlayerController) activity.getPlayerController()).getTitleText()) && CastHelper.getDeviceId(activity).equals(animeResume.getDeviceId())) {
                            if (animeResume.getResumePosition() < 0) {
                                activity.mediaPlayer.seekTo(0);
                            } else {
                                activity.mediaPlayer.seekTo(animeResume.getResumePosition());
                            }
                        } else {
                            activity.mediaPlayer.seekTo(0);
                        }
                    } else {
                        activity.mediaPlayer.seekTo(0);
                    }
                }
                break;
            }
            case 9: {
                EasyPlexMainPlayer activity = player;
                Media media = (Media) t;
                // Builds a StreamListAdapter by setting its fields directly from the Media's
                // streams and the activity's settings; the adapter is stored on the activity
                // before setAdapter reads it back.
                activity.binding.streamsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.streamsRecyclerView.setHasFixedSize(true);
                StreamListAdapter streamAdapter = new StreamListAdapter();
                activity.streamListAdapter = streamAdapter;
                streamAdapter.items = media.getStreams();
                streamAdapter.settings = activity.settingsManager;
                streamAdapter.context = activity;
                streamAdapter.notifyDataSetChanged();
                // The listener is assigned before setAdapter, so it is in place before any row is
                // bound.
                streamAdapter.listener = activity.itemListener;
                activity.binding.streamsRecyclerView.setAdapter(activity.streamListAdapter);
                break;
            }
            case 10: {
                EasyPlexMainPlayer activity = player;
                GenreSource serieSources = (GenreSource) t;
                Objects.requireNonNull(activity);
                // Each server entry is itself a GenreSource. They fill an ItemListAdapter on the
                // same streams RecyclerView used by branches 9, 11 and 12, so whichever update
                // arrives last is displayed.
                List<GenreSource> listServers = serieSources.getItems();

                activity.binding.streamsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.streamsRecyclerView.setHasFixedSize(true);
                ItemListAdapter itemAdapter = new ItemListAdapter();
                activity.itemListAdapter = itemAdapter;
                itemAdapter.items = listServers;
                itemAdapter.context = activity;
                itemAdapter.configHolder = activity.settingsManager;
                itemAdapter.notifyDataSetChanged();
                itemAdapter.itemListener = activity.itemListener;
                activity.binding.streamsRecyclerView.setAdapter(activity.itemListAdapter);

                break;
            }
            case 11: {
                EasyPlexMainPlayer activity = player;
                GenreSource animeSources = (GenreSource) t;
                Objects.requireNonNull(activity);
                // Identical to branch 10, for the anime sources.
                List<GenreSource> animeServers = animeSources.getItems();

                activity.binding.streamsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.streamsRecyclerView.setHasFixedSize(true);
                ItemListAdapter itemAdapter = new ItemListAdapter();
                activity.itemListAdapter = itemAdapter;

                itemAdapter.items = animeServers;
                itemAdapter.context = activity;
                itemAdapter.configHolder = activity.settingsManager;
                itemAdapter.notifyDataSetChanged();
                itemAdapter.itemListener = activity.itemListener;
                activity.binding.streamsRecyclerView.setAdapter(activity.itemListAdapter);

                break;
            }
            case 12: {
                EasyPlexMainPlayer activity = player;
                Media media2 = (Media) t;
                activity.binding.streamsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.streamsRecyclerView.setHasFixedSize(true);
                // Like branch 9, but with a MediaStreamListAdapter kept in
                // activity.mediaStreamListAdapter, whose settings field is named settingsManager.
                MediaStreamListAdapter mediaStreamAdapter = new MediaStreamListAdapter();
                activity.mediaStreamListAdapter = mediaStreamAdapter;
                mediaStreamAdapter.items = media2.getStreams();
                mediaStreamAdapter.settingsManager = activity.settingsManager;
                mediaStreamAdapter.context = activity;
                mediaStreamAdapter.notifyDataSetChanged();
                mediaStreamAdapter.itemListener = activity.itemListener;
                activity.binding.streamsRecyclerView.setAdapter(activity.mediaStreamListAdapter);
                break;
            }
            case 13: {
                EasyPlexMainPlayer activity = player;
                SeasonInfo animeSeason = (SeasonInfo) t;
                // videoSizeState.get() is used as the current episode index. When it is the last
                // index there is no next episode, so any countdown is cancelled and the player
                // closes. For example, with 5 episodes a value of 4 closes the player. With no
                // episodes, nothing happens.
                if (((PlayerController) activity.getPlayerController()).videoSizeState.get() != animeSeason.getEpisodes().size() - 1) {
                    if (animeSeason.getEpisodes().size() > 0) {
                        // With 5 episodes and a current index of 2, a matching title schedules
                        // episode index 3.
                        int current = ((PlayerController) activity.getPlayerController()).videoSizeState.get();
                        // The countdown starts only when the current title equals the name of the
                        // episode at that index, and it targets the episode after it.
                        if (((PlayerController) activity.getPlayerController()).getTitle().equals(((AdPlacement) animeSeason.getEpisodes().get(current)).getName())) {
                            // The countdown setting is in seconds, with one tick per second. A
                            // setting of 10 gives 10000 ms. A countdown started before is cancelled.
                            if (activity.upNextTimer != null) {
                                activity.upNextTimer.cancel();
                            }
                            activity.upNextTimer = new UpNextTimer(activity, activity.settingsManager.getSettings().getNextEpisodeCountdown() * 1000L, 1000L, animeSeason, current + 1).start();
                        } else {
                            if (activity.upNextTimer != null) {
                                activity.upNextTimer.cancel();
                                activity.upNextTimer = null;
                            }
                            // A title mismatch also closes the player, and the timer field is
                            // cleared so that no cancelled countdown stays referenced.
                            activity.onBackPressed();
                        }
                    }
                } else {
                    if (activity.upNextTimer != null) {
                        activity.upNextTimer.cancel();
                        activity.upNextTimer = null;
                    }
                    activity.onBackPressed();
                }
                break;
            }
            case 14: {
                EasyPlexMainPlayer activity = player;
                SeasonInfo serieSeason = (SeasonInfo) t;
                // Unlike branch 13, every episode is checked by name instead of only the current
                // index; if none matches, nothing happens and the player stays open.
                if (((PlayerController) activity.getPlayerController()).videoSizeState.get() != serieSeason.getEpisodes().size() - 1) {
                    // Every matching episode starts a timer toward i + 1. A timer started before
                    // (an earlier emission or a duplicate name) is cancelled, so only the last runs.
                    for (int i = 0; i < serieSeason.getEpisodes().size(); i++) {
                        if (((PlayerController) activity.getPlayerController()).getTitle().equals(((AdPlacement) serieSeason.getEpisodes().get(i)).getName())) {
                            if (activity.upNextTimer != null) {
                                activity.upNextTimer.cancel();
                            }
                            // With a countdown setting of 10 and a match at i = 2, the timer runs
                            // 10000 ms toward index 3.
                            activity.upNextTimer = new NextEpisodeTimer(activity, activity.settingsManager.getSettings().getNextEpisodeCountdown() * 1000, 1000, serieSeason, i + 1).start();
                        }
                    }

                } else {
                    // On the last index the player closes without touching the timer field.
                    activity.onBackPressed();
                }
                break;
            }
            case 15: {
                EasyPlexMainPlayer activity = player;
                SeasonInfo movie = (SeasonInfo) t;
                Objects.requireNonNull(activity);
                // A new HomeAdController replaces the activity's previous one on every update and
                // receives the related media list.
                activity.homeAdController = new HomeAdController();
                activity.homeAdController.items = movie.getRelatedMedia();
                activity.homeAdController.notifyDataSetChanged();
                // The shuffle runs after the controller has its items and before index 0 is read
                // for the next request.
                Collections.shuffle(movie.getRelatedMedia());
                // A null or empty item list (no related movie in the genre) falls back to id "0".
                activity.playerViewModel.loadMediaDetails((String.valueOf((activity.homeAdController.items != null && !activity.homeAdController.items.isEmpty()) ? (Object) activity.homeAdController.items.get(0).getId() : 0)), activity.settingsManager.getSettings().apiKey);
                // The loaded details arrive on mediaDetails through a new observer of type 16,
                // which has no case of its own, so the default branch starts the countdown for
                // that Media.
                activity.playerViewModel.mediaDetails.observe(activity, new PlayerObserver(activity, 16));
                break;
            }
            default: {
                EasyPlexMainPlayer activity = player;
                // Reached by type 16 from branch 15 and by any other unmatched type. The duration
                // is in milliseconds with one tick per second, so a setting of 15 gives 15000 ms.
                Media media1 = (Media) t;
                Objects.requireNonNull(activity);
                // The default branch starts the up-next countdown for the given Media, after
                // cancelling one started before.
                if (activity.upNextTimer != null) {
                    activity.upNextTimer.cancel();
                }
                activity.upNextTimer = new UpNextCountdownTimer(activity, activity.settingsManager.getSettings().getNextEpisodeCountdown() * 1000L, 1000L, media1).start();
                break;
            }
        }
    }
}
