/*
 * Opens the picked quality's url in an external player through
 * CastHelper.openExternalPlayerWithStream, then hides the sheet. The call also gets the media, a
 * settings manager and the server's GenreSource. The constructor used sets kind, which decides
 * where the context and settings manager come from. Kind 0 takes them from the detail fragment
 * behind the server dialog holder, and kind 1 from the launcher's host. The owner is held as
 * Object and cast back to match.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.DetailFragment;
import launcher.StreamLauncherTwo;
import sources.GenreSource;
import util.CastHelper;

/**
 * The VLC row of a player sheet built by DialogChoiceListener (kind 2 from the featured row, kind 5 from the
 * stream launcher): quality `which` opens in VLC with its server's headers. The sheet is hidden after.
 */
public final class QualityDialogClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the server-dialog owner, 1 for the launcher owner; any other
     * value takes the launcher path.
     */
    public final int kind;
    public final Object owner;
    /**
     * Options from the link resolver. items.get(which) throws on a bad index before the player
     * opens, so the sheet stays shown.
     */
    public final ArrayList items;
    public final int which;
    public final Media media;
    /**
     * Handed to the external player unchanged. Unlike PlayerLaunchClickListener, the stream is
     * given directly, not looked up by position.
     */
    public final GenreSource stream;
    public final Dialog dialog;

    public QualityDialogClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder owner, ArrayList items, int which, Media media, GenreSource stream, Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.items = items;
        this.which = which;
        this.media = media;
        this.stream = stream;
        this.dialog = dialog;
    }

    public QualityDialogClickListener(StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo owner, ArrayList items, int which, Media media, GenreSource stream, Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.items = items;
        this.which = which;
        this.media = media;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) items.get(which)).url;
        switch (kind) {
            case 0: {
                DetailFragment.MediaDetailsHolder.ServerDialogHolder holder = (DetailFragment.MediaDetailsHolder.ServerDialogHolder) owner;
                CastHelper.openExternalPlayerWithStream(holder.holder.fragment.context, url, media, holder.holder.fragment.settingsManager, stream);
                break;
            }
            default: {
                StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo callback = (StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo) owner;
                CastHelper.openExternalPlayerWithStream(callback.launcher.host.context, url, media, callback.launcher.host.settingsManager, stream);
                break;
            }
        }
        // Runs only after the player call returns; the dialog is hidden, not dismissed.
        dialog.hide();
    }
}
