/*
 * Answers a tap on an item in one of four choice dialogs, branching on the kind fixed by the
 * constructor that built it. Each constructor stores the dialog's owner, the list the tapped index
 * points into and one extra value, all untyped, so onClick casts them back according to kind.
 * Kinds 0 to 2 take the link of the tapped QualityOption and hand it to the running player, the
 * player sheet or the latest episode row. Kind 3 sets the player's speed.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.exoplayer2.PlaybackParameters;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.pyplcheckout.utils.DialogWindowHelperAlt;

import java.util.ArrayList;

import app.player.PlayerController;
import app.ui.listeners.EpisodeQualityCallback;
import app.ui.listeners.EpisodeQualityClickListener;
import controls.VideoSpeedHelper;
import playback.MediaSourceFactory;
import sources.GenreSource;
import util.CastHelper;

/**
 * One item listener for four choice dialogs; the constructor fixes kind: 0 a resolved quality of the player's
 * stream list, 1 a resolved quality of the episode details screen, 2 a resolved quality of a latest episode,
 * 3 a playback speed of the player.
 */
public final class EpisodeQualityListener implements DialogInterface.OnClickListener {
    /**
     * Set once by the constructor; onClick trusts it to pick the casts for owner, items and extra.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds QualityOption for kinds 0 to 2 and Float for kind 3. The tapped index reads it
     * directly, so it must follow the dialog's item order.
     */
    public final ArrayList items;
    public final Object extra;

    public EpisodeQualityListener(ads2.StreamQualityCallback owner, ArrayList<QualityOption> qualities, GenreSource stream) {
        this.kind = 0;
        this.owner = owner;
        this.items = qualities;
        this.extra = stream;
    }

    public EpisodeQualityListener(EpisodeQualityCallback owner, ArrayList<QualityOption> qualities, LatestEpisodes episode) {
        this.kind = 1;
        this.owner = owner;
        this.items = qualities;
        this.extra = episode;
    }

    public EpisodeQualityListener(QualitySelectionCallback2 owner, LatestEpisodes episode, ArrayList<QualityOption> qualities) {
        this.kind = 2;
        this.owner = owner;
        this.items = qualities;
        this.extra = episode;
    }

    /** items holds the speeds and extra their labels, in the same order. */
    public EpisodeQualityListener(VideoSpeedHelper owner, ArrayList<Float> speeds, ArrayList<String> labels) {
        this.kind = 3;
        this.owner = owner;
        this.items = speeds;
        this.extra = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The running player's values, with the tapped quality's link (as StreamQualityCallback does for
                // a single quality).
                ads2.StreamQualityCallback callback = (ads2.StreamQualityCallback) owner;
                GenreSource stream = (GenreSource) extra;
                // The holder's view context is taken to be the player activity. The new request
                // copies the controller's current values, and only the link and the stream's drive
                // version are new.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) callback.holder.itemView.getContext();
                PlayerController controller = (PlayerController) player.getPlayerController();
                MediaSourceFactory playRequest = MediaSourceFactory.create(controller.getMediaId(), controller.getSubtitle(),
                        controller.getQuality(), controller.getType(), controller.getDescription(),
                        ((QualityOption) items.get(which)).url, String.valueOf(controller.getArtwork()), null, null, null, null,
                        null, null, null, null, null, controller.premium.get(), stream.getDriveVersion(), null, controller.getExternalId(),
                        controller.getPosterPath(), controller.retryCount.get(), controller.skipSeconds.get(), controller.getGenreName(),
                        null, controller.progressFraction.get());
                player.playStream(playRequest);
                // Marked after playStream, once the new request has been handed over.
                player.setStreamChanged(true);
                return;
            }
            case 1: {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) owner;
                // The player sheet when the settings ask for it, as the latest serie episode row's
                // (DetailsNavigator.playEpisodeUrl); its rows are actions 0 to 3 of EpisodeQualityClickListener.
                if (callback.activity.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Dialog sheet = CastHelper.bottomDialog(callback.activity, R.layout.dialog_bottom_stream, lp);
                    int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast, R.id.easyplexPlayer};
                    // The row index becomes the action: 0 vlc, 1 mxPlayer, 2 webCast, 3
                    // easyplexPlayer. Each row also gets the quality list and the tapped index.
                    for (int i = 0; i < rows.length; i++) {
                        sheet.findViewById(rows[i]).setOnClickListener(new EpisodeQualityClickListener(callback, items, which, (LatestEpisodes) extra, sheet, i));
                    }
                    // The close row and the same layout params go along, so showing and closing
                    // the sheet are handled in one place.
                    DialogWindowHelperAlt.showDialogWithListener(sheet, 0, sheet.findViewById(R.id.bt_close), lp);
                    return;
                }
                callback.activity.playEpisode((LatestEpisodes) extra, ((QualityOption) items.get(which)).url);
                return;
            }
            case 2: {
                QualitySelectionCallback2 callback = (QualitySelectionCallback2) owner;
                // The quality index is passed as the position argument, so tapping the second
                // quality passes 1, not the row's position.
                callback.host.playEpisodeUrl((LatestEpisodes) extra, ((QualityOption) items.get(which)).url, which);
                return;
            }
            default: {
                VideoSpeedHelper helper = (VideoSpeedHelper) owner;
                // For example, a stored 1.5f becomes PlaybackParameters(1.5f), which changes the
                // playback speed. Only this kind dismisses the dialog itself.
                helper.exoPlayer.setPlaybackParameters(new PlaybackParameters((Float) items.get(which)));
                dialog.dismiss();
            }
        }
    }
}
