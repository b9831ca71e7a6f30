package player.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads2.MovieStreamsAdapter;
import season.Season;
import utils.CastHelper;
import utils.SpacingItemDecoration;

/**
 * Rebuilds the streams list for the source picked in the selector.
 */
public class SourceSelectedListener implements AdapterView.OnItemSelectedListener {
  public final EasyPlexMainPlayer player;
  public final Media media;

  public SourceSelectedListener(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
    this.player = easyPlexMainPlayer;
    this.media = media;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Stores the position first so the player knows which source is current.
    player.selectedSourcePosition = i;
    CastHelper.scheduleUiHide(player, true, 5000);
    Season source = (Season) adapterView.getItemAtPosition(i);
    // Despite the name, this is the source's id converted to text.
    String videoUrl = String.valueOf(source.getId());
    String videoQuality = source.getName();
    String mediaId = String.valueOf(media.getId());
    String videoType = source.getType();
    player.binding.selectedNameText.setText(source.getName());
    player.binding.streamsRecyclerView.setHasFixedSize(true);
    player.binding.streamsRecyclerView.setNestedScrollingEnabled(false);
    player.binding.streamsRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
    player.binding.streamsRecyclerView.addItemDecoration(new SpacingItemDecoration(3, CastHelper.dpToPx(player, 0), true));
    player.binding.streamsRecyclerView.setItemViewCacheSize(8);

    // A new adapter is made on each selection, so items from the previous source never carry over.
    player.streamsAdapter = new MovieStreamsAdapter(mediaId, videoType, videoUrl, videoQuality, player.playerPreferences, player.authManager, player.settingsManager, player.mediaRepository, player.tokenManager, player.deviceManager, player);

    // Scroll state is restored only once the adapter has items.
    player.streamsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

    // Items are set before the adapter is attached, so the first layout already shows them.
    player.streamsAdapter.items = source.getItems();
    player.streamsAdapter.notifyDataSetChanged();
    player.binding.streamsRecyclerView.setAdapter(player.streamsAdapter);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
