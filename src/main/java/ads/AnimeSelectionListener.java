/*
 * Reacts to a season chosen in an AnimeDetailsActivity spinner by building a new HomeAdController
 * for that season and placing it on the episode list. The controller receives the media's id,
 * title, poster, IMDb id and genre, along with the activity's shared services. It then receives
 * the season's episodes and id before the list is refreshed and the adapter is attached.
 */
package ads;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import season.Season;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public class AnimeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Media media;
    public final AnimeDetailsActivity activity;

    public AnimeSelectionListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An activity that is not verified ends the activities in its task through finishAffinity.
        if (!activity.appVerified){
            activity.finishAffinity();
        }
        // The spinner adapter must hold Season entries, or this cast throws
        // ClassCastException.
        Season selectedSeason = (Season) parent.getItemAtPosition(position);
        String selectedNumber = String.valueOf(selectedSeason.getNumber());
        String selectedUrl = selectedSeason.getUrl();

        String seasonName= selectedSeason.getName();

        // Each selection replaces the layout manager and the adapter, so the previous season's
        // controller and its state are dropped.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);
        activity.episodesAdapter = new HomeAdController(
                media.getId(), seasonName, selectedNumber, selectedUrl, activity.sharedPreferences ,
                activity.authManager, activity.settingsManager, activity.mediaRepository, media.getTitle(), media.getPosterPath(), activity.tokenManager,
                activity, media.getImdbExternalId(), media, activity.mediaGenre, media.getGenreName());

        // Episodes and seasonId are assigned after construction. That is why the adapter is
        // notified before it is attached to the list.
        activity.episodesAdapter.episodes = selectedSeason.getEpisodes();
        activity.episodesAdapter.seasonId = selectedSeason.getId();
        activity.episodesAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodesAdapter);
    }

    /**
     * When nothing is selected, the episode list stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
