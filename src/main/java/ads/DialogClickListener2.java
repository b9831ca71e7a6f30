/*
 * Plays one chosen video source of an episode and then hides the dialog it came from. The
 * constructor fixes the host: an AdResultHandler sets kind 0 and a DetailsAdHost sets kind 1.
 * onClick casts owner back to that type. Both paths pass item, position, and the link and entry at
 * index in item.getVideos() to the host's playSource.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import ads.HomeAdController.AdResultHandler;

import app.ui.listeners.EpisodeStreamsAdapter;
import app.ui.listeners.EpisodeStreamsAdapter.DetailsAdHost;

import model.AdPlacement;

public final class DialogClickListener2 implements
        View.OnClickListener {

    public final int kind;

    /**
     * Holds either host type, so kind is the only record of which cast in onClick is valid.
     */
    public final Object owner;
    public final AdPlacement item;
    public final int position;

    /**
     * Index picks the video source in item.getVideos(). Position is passed through to playSource
     * unchanged.
     */
    public final int index;
    public final Dialog dialog;

    public DialogClickListener2(
            final HomeAdController.AdResultHandler owner,
            final AdPlacement item, final int position,
            final int index, final Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public DialogClickListener2(final EpisodeStreamsAdapter.DetailsAdHost owner,
                                final AdPlacement item, final int position,
                                final int index, final Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AdResultHandler owner = (AdResultHandler) this.owner;
                owner.playSource(item, position,
                        item.getVideos().get(index).getLink(),
                        item.getVideos().get(index));
                dialog.hide();
                break;
            }
            default: {
                final DetailsAdHost owner = (DetailsAdHost) this.owner;
                owner.playSource(item, position,
                        item.getVideos().get(index).getLink(),
                        item.getVideos().get(index));
                // Hide keeps the Dialog object, so the caller can show the same source list again.
                dialog.hide();
                break;
            }
        }
    }
}
