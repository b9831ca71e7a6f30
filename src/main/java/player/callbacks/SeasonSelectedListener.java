/*
 * Reacts to a season picked in the seasons spinner by rebuilding the horizontal episodes list for
 * that season. The chosen position is saved into player.selectedPosition, which PlayerObserver
 * reads back when it refills the spinner, and the new SeasonStreamsAdapter is stored on the player
 * before being attached.
 */
package player.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads2.SeasonStreamsAdapter;
import season.Season;
import util.CastHelper;
import util.SpacingItemDecoration;

public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Media result;
    public final EasyPlexMainPlayer player;

    public SeasonSelectedListener(EasyPlexMainPlayer player, Media result){
        this.player=player;
        this.result=result;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        player.selectedPosition = position;
        CastHelper.hideSystemBar(player,true,5000);
        // The spinner holds Season objects, as filled by PlayerObserver; the ids are turned into
        // strings for the adapter.
        Season selectedItem = (Season) parent.getItemAtPosition(position);
        String seasonId=String.valueOf(selectedItem.getId());
        String seasonName=selectedItem.getName();
        String mediaId=String.valueOf(result.getId());
        String seasonNumber=selectedItem.getSeasonNumber();

        player.binding.currentSeasonText.setText(selectedItem.getName());
        player.binding.episodesRecyclerView.setHasFixedSize(true);
        player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, RecyclerView.HORIZONTAL, false));
        player.binding.episodesRecyclerView.addItemDecoration(new SpacingItemDecoration(1, CastHelper.dpToPx(player, 0), true));
        // Keeps up to 20 off-screen episode views before recycling them.
        player.binding.episodesRecyclerView.setItemViewCacheSize(20);
        player.episodesAdapter = new SeasonStreamsAdapter(mediaId,seasonNumber,seasonId,seasonName,player.itemListener,player.authManager,player.settingsManager,player.mediaRepository, player.preferences, player.tokenManager,player);
        // Scroll state is restored only once the adapter holds items, since the episodes are
        // assigned just after.
        player.episodesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        player.episodesAdapter.episodes=selectedItem.getEpisodes();
        player.episodesAdapter.notifyDataSetChanged();
        player.binding.episodesRecyclerView.setAdapter(player.episodesAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Even with no selection, the system bars are hidden again, as on a pick.
        CastHelper.hideSystemBar(player,true,5000);
    }
}
