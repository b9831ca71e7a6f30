/*
 * Opens the settings screen from the player and dismisses the supplied dialog.
 */
package player.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import java.util.Objects;

/** Opens the settings screen and dismisses the given dialog. */
public final class SettingsClickListener implements View.OnClickListener {
  public final int action;

  public final EasyPlexMainPlayer player;

  public final Dialog dialog;

  @Override
  public final void onClick(View v) {
    EasyPlexMainPlayer player;
    // Both branches run the same steps, so the action value does not change the outcome.
    // requireNonNull throws before anything starts when player is null. The dialog is dismissed
    // only after the settings activity has been requested.
    switch (action) {
      case 0:
        player = this.player;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(player);
        player.startActivity(new Intent(player, SettingsActivity.class));
        dialog.dismiss();
        break;
      default:
        player = this.player;
        dialog = this.dialog;
        Objects.requireNonNull(player);
        player.startActivity(new Intent(player, SettingsActivity.class));
        dialog.dismiss();
    }
  }

  public SettingsClickListener(EasyPlexMainPlayer player, Dialog dialog, int action) {
    this.action = action;
    this.player = player;
    this.dialog = dialog;
  }
}
