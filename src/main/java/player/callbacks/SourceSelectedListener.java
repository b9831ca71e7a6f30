/*
 * Rebuilds the episode strip whenever a season is chosen in the player's selector. The selected
 * Season supplies the id, name, type and items for a new MovieStreamsAdapter, which replaces
 * player.streamsAdapter and is attached to episodesRecyclerView.
 */
package player.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads2.MovieStreamsAdapter;
import season.Season;
import util.CastHelper;
import util.SpacingItemDecoration;

public class SourceSelectedListener implements AdapterView.OnItemSelectedListener {
  public final EasyPlexMainPlayer player;
  public final Media media;

  public SourceSelectedListener(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
    this.player = easyPlexMainPlayer;
    this.media = media;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // The chosen index is kept on the player so other player code can read which source is
    // current.
    player.selectedSourcePosition = i;
    CastHelper.scheduleUiHide(player, true, 5000);
    // The adapter must hold Season objects, or this cast throws ClassCastException.
    Season source = (Season) adapterView.getItemAtPosition(i);
    String sourceId = String.valueOf(source.getId());
    String sourceName = source.getName();
    String mediaId = String.valueOf(media.getId());
    String sourceType = source.getType();
    player.binding.currentSeasonText.setText(source.getName());
    player.binding.episodesRecyclerView.setHasFixedSize(true);
    player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
    player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
    player.binding.episodesRecyclerView.addItemDecoration(new SpacingItemDecoration(3, CastHelper.dpToPx(player, 0), true));
    player.binding.episodesRecyclerView.setItemViewCacheSize(8);

    // A fresh adapter is created on each selection, carrying the media id plus the season's type,
    // id and name along with the player's managers and repository.
    player.streamsAdapter = new MovieStreamsAdapter(mediaId, sourceType, sourceId, sourceName, player.playerPreferences, player.authManager, player.settingsManager, player.mediaRepository, player.tokenManager, player.deviceManager, player);

    // PREVENT_WHEN_EMPTY delays restoring saved scroll state until the adapter holds items.
    player.streamsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

    // Items are set on the adapter before it is attached, so the list appears already filled when
    // setAdapter runs.
    player.streamsAdapter.items = source.getItems();
    player.streamsAdapter.notifyDataSetChanged();
    player.binding.episodesRecyclerView.setAdapter(player.streamsAdapter);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
