/*
 * Handles a click on one of the playback choices offered for a media stream. The kind picks how
 * the stream at the stored position is played: 0 goes to the stream helper, 1 to the external
 * player, 2 to the alternative external player, and any other value plays it in the app through
 * the holder. Each path hides the dialog after starting playback.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import util.CastHelper;

public final class EpisodeOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailFragment.MediaDetailsHolder holder;
    public final Media media;
    public final int position;
    public final Dialog dialog;

    public EpisodeOptionClickListener(DetailFragment.MediaDetailsHolder holder, Media media, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailFragment.MediaDetailsHolder streamHolder = this.holder;
                Media item = this.media;
                int streamPosition = this.position;
                Dialog streamDialog = this.dialog;
                // position indexes the media's stream list, and an out-of-range value throws
                // before the dialog is hidden. This is the only path that passes the stream object
                // itself as well as its link.
                CastHelper.openExternalPlayerWithStream(streamHolder.fragment.context, item.getStreams().get(streamPosition).getLink(), item, streamHolder.fragment.settingsManager, item.getStreams().get(streamPosition));
                // hide() only hides the dialog window; the dialog is not dismissed.
                streamDialog.hide();
                return;
            case 1:
                DetailFragment.MediaDetailsHolder playerHolder = this.holder;
                Media playerMedia = this.media;
                int playerPosition = this.position;
                Dialog playerDialog = this.dialog;
                CastHelper.openExternalPlayer(playerHolder.fragment.context, playerMedia.getStreams().get(playerPosition).getLink(), playerMedia, playerHolder.fragment.settingsManager);
                playerDialog.hide();
                return;
            case 2:
                DetailFragment.MediaDetailsHolder altHolder = this.holder;
                Media altItem = this.media;
                int altPosition = this.position;
                Dialog altDialog = this.dialog;
                CastHelper.openAlternativeExternalPlayer(altHolder.fragment.context, altItem.getStreams().get(altPosition).getLink(), altItem, altHolder.fragment.settingsManager);
                altDialog.hide();
                return;
            default:
                DetailFragment.MediaDetailsHolder inAppHolder = this.holder;
                Media inAppMedia = this.media;
                int inAppPosition = this.position;
                Dialog inAppDialog = this.dialog;
                // Unlike the other paths, this one calls the holder rather than CastHelper,
                // passing the position along with the link.
                inAppHolder.playStream(inAppMedia, inAppPosition, inAppMedia.getStreams().get(inAppPosition).getLink());
                inAppDialog.hide();
                return;
        }
    }
}
