/*
 * Rebuilds the episode list of the serie details screen whenever a season is picked in the
 * spinner. The selected item is cast to Season. A fresh EpisodeStreamsAdapter, built from the
 * activity, the media and the season number, is stored on the activity, filled with that season's
 * episodes and id, and attached to the episode RecyclerView.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import season.Season;

/** The seasons spinner of the serie details screen: lists the chosen season's episodes. */
public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SerieDetailsActivity activity;
    public final Media media;

    public SeasonSelectedListener(SerieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's adapter must hold Season objects; any other item type throws
        // ClassCastException here.
        Season season = (Season) parent.getItemAtPosition(position);
        // A new adapter per selection, so nothing of the earlier season stays.
        activity.episodesAdapter = new EpisodeStreamsAdapter(activity, media, season.getSeasonNumber());
        // episodes and seasonId are set after construction and before setAdapter, so the first
        // bind already sees them. This same activity field is what the download button reads.
        activity.episodesAdapter.episodes = season.getEpisodes();
        activity.episodesAdapter.seasonId = season.getId();
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodesAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
