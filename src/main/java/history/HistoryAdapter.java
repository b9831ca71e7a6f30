/*
 * Binds server history Media to item_list rows and holds the play and reopen helpers its click
 * dispatchers call. Each bind turns the Media into a History of id and type for the card's
 * ads2.ActionClickListener. Given such a History, resumeHistory fetches the title off the main
 * thread and starts the details screen that matches the type. The nested classes only carry
 * references for the buttons built per entry.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import com.ixbemex.dutafilk21.data.remote.ApiService;
import config.ConfigHolder;
import repositories.DownloadRepository;
import repository.AnimeRepository;
import repository.MediaRepository;

import java.util.List;

import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import seasons.SeasonInfo;
import io.reactivex.schedulers.Schedulers;
import util.CastHelper;

/**
 * The watch history kept on the server: a tap fetches the title and opens it, the delete button
 * asks before taking it off the history.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {
    public List<Media> items;
    public Context context;
    /**
     * Used by resumeHistory to fetch a title by id, so it must be set before a row is tapped.
     */
    public DownloadRepository repository;
    public ApiService apiService;
    // a history entry's title is fetched again through these (ads2 ActionClickListener 10)
    public MediaRepository mediaRepository;
    public AnimeRepository animeRepository;
    /**
     * Passed on to CastHelper.launchEpisode by playEpisode.
     */
    public ConfigHolder settingsManager;

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        Media item = items.get(position);
        // Uses getName, while HistoryListAdapter shows getTitle of the same Media type.
        holder.title.setText(item.getName());
        CastHelper.loadImage(context, holder.image, item.getPosterPath());
        // the row opens by its entry's type: movie, serie or anime
        History entry = new History();
        // A fresh History per bind carries only id and type; its other fields stay at their
        // defaults.
        entry.id = item.getId();
        entry.type = item.getType();
        holder.card.setOnClickListener(new ads2.ActionClickListener(holder, entry));
        // The delete button gets the Media itself, not the History built above.
        holder.delete.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
    }

    public static class HistoryHolder extends ItemListHolder {
        // the dispatchers reach this adapter as outer or as adapter
        public final HistoryAdapter outer;
        public final HistoryAdapter adapter;

        public HistoryHolder(HistoryAdapter adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }

        /** Opens a history entry again (after the ad shown before it): "0" a movie, "1" a serie, "anime" an anime. */
        public void resumeHistory(History history) {
            // Any type other than "1" or "anime", null included, gives MovieDetailsActivity, so
            // "movie" or null still opens the movie screen; calling equals on the literal keeps a
            // null type from throwing.
            Class<?> screen = "1".equals(history.type) ? SerieDetailsActivity.class
                    : "anime".equals(history.type) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
            // The lookup runs on the io scheduler and the screen starts on the main thread; a
            // failed lookup only prints its stack trace and opens nothing.
            adapter.repository.getMediaById(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(media -> {
                        Intent intent = new Intent(adapter.context, screen);
                        intent.putExtra("movie", media);
                        adapter.context.startActivity(intent);
                    }, Throwable::printStackTrace);
        }

        /** Plays a history entry's movie from the given link. */
        public static void playMedia(HistoryAdapter adapter, Media media, int position, History history, String link) {
            // Starts the stream through the adapter's context, so adapter.context must be set.
            CastHelper.startStream(adapter.context, media, link, position);
        }

        /** Plays the episode at position of a history entry's season from the given link. */
        public static void playEpisode(HistoryAdapter adapter, SeasonInfo seasonInfo, History history, int position, String link) {
            // position indexes the season's episode list, so it must be between 0 and size minus
            // 1, or get throws IndexOutOfBoundsException.
            CastHelper.launchEpisode(adapter.context, link, seasonInfo.getEpisodes().get(position), adapter.settingsManager);
        }

        /** Holds the list for the play-a-movie button of a history entry (DialogClickListener 11). */
        public static class MediaResultObserver {
            public final HistoryAdapter outerAdapter;

            public MediaResultObserver(HistoryAdapter adapter) {
                this.outerAdapter = adapter;
            }
        }

        /** Holds the list for the play-an-episode button of a history entry (DialogClickListener 12). */
        public static class SeasonResultObserver {
            public final HistoryAdapter outerAdapter;

            public SeasonResultObserver(HistoryAdapter adapter) {
                this.outerAdapter = adapter;
            }
        }

        /** Holds the row for the Web Video Caster button of a history entry's season (ads2 ActionClickListener 11). */
        public static class WebCastObserver {
            public final HistoryHolder outer;

            public WebCastObserver(HistoryHolder holder) {
                this.outer = holder;
            }
        }
    }
}
