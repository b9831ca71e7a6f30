/*
 * Plays the quality the user picked in the app's own player, then hides the sheet. The constructor
 * used sets kind, and kind picks both the owner type and the play path. Kind 0 passes the option's
 * url and quality, with position, to the detail fragment's playWithQuality. Kind 1 passes the url
 * and the header of media stream `position` to the launcher's playStream. The owner is stored as
 * Object and cast back in onClick to match kind.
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

/**
 * The app-player row of a player sheet built by DialogChoiceListener (kind 2 from the featured row, kind 5
 * from the stream launcher): quality `which` plays in the app's player. The sheet is hidden after.
 */
public final class PlayerLaunchClickListener implements View.OnClickListener {
    /**
     * 0 for the server-dialog owner and 1 for the launcher owner; any value other than 0 takes the
     * launcher path.
     */
    public final int kind;
    public final Object owner;
    public final Media media;
    /**
     * Quality options from the resolver. A bad index `which` throws here before anything plays, so
     * the sheet stays visible.
     */
    public final ArrayList items;
    public final int which;
    public final int position;
    public final Dialog dialog;

    public PlayerLaunchClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder owner, Media media, ArrayList items, int which, int position, Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.which = which;
        this.position = position;
        this.dialog = dialog;
    }

    public PlayerLaunchClickListener(StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo owner, Media media, ArrayList items, int which, int position, Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.which = which;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        QualityOption option = (QualityOption) items.get(which);
        switch (kind) {
            case 0: {
                DetailFragment.MediaDetailsHolder.ServerDialogHolder holder = (DetailFragment.MediaDetailsHolder.ServerDialogHolder) owner;
                DetailFragment.MediaDetailsHolder.playWithQuality(holder.holder, media, option.url, option.quality, position);
                break;
            }
            default: {
                StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo callback = (StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo) owner;
                // The header is looked up by position, so position must index media.getStreams()
                // and that entry must be a GenreSource, or the cast throws.
                StreamLauncherTwo.LauncherHolder.playStream(callback.launcher, media, option.url, ((GenreSource) media.getStreams().get(position)).getHeader());
                break;
            }
        }
        // hide only makes the sheet invisible; the Dialog object is not dismissed.
        dialog.hide();
    }
}
