/*
 * Handles a tap on one row of an episode's option dialog. It looks up the quality option at the
 * stored index and passes its URL with the episode to an external player, an external download, a
 * web cast or in-app playback, depending on kind. It then hides the dialog. The first three
 * choices read the context and settings manager through owner.host.navigator.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import util.CastHelper;
import com.easyplex.easyplexsupportedhosts.QualityOption;

import java.util.ArrayList;

// Handles a choice in an episode's option dialog: hands the picked link on as chosen by kind,
// then hides the dialog.
public final class DialogOptionClickListener implements View.OnClickListener {
    /**
     * 0 means external player, 1 external download and 2 web cast; any other value, including the
     * 3 set by the first constructor, plays the episode in the app.
     */
    public final int kind;
    public final QualitySelectionCallback2 owner;
    public final LatestEpisodes episode;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    /**
     * Always sets kind 3, so dialogs wired through this constructor play in the app.
     */
    public DialogOptionClickListener(QualitySelectionCallback2 owner, LatestEpisodes episode, ArrayList qualities,
                                     int index, Dialog dialog) {
        this.kind = 3;
        this.owner = owner;
        this.episode = episode;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Takes kind explicitly, and its argument order differs from the first constructor: qualities
     * and index come before episode.
     */
    public DialogOptionClickListener(QualitySelectionCallback2 owner, ArrayList qualities, int index,
                                     LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QualitySelectionCallback2 callback = owner;
                final ArrayList list = qualities;
                int index1 = index;
                LatestEpisodes episode1 = episode;
                final Dialog d2 = dialog;
                // index must lie inside qualities and that element must be a QualityOption, or get
                // or the cast throws before the dialog is hidden.
                CastHelper.startExternalPlayer(callback.host.navigator.context, ((QualityOption) list.get(index1)).url,
                        episode1, callback.host.navigator.settingsManager);
                // hide makes the dialog invisible without dismissing it.
                d2.hide();
                break;
            }
            case 1: {
                QualitySelectionCallback2 callback = owner;
                final ArrayList list = qualities;
                int index1 = index;
                LatestEpisodes episode1 = episode;
                final Dialog d2 = dialog;
                CastHelper.startExternalDownload(callback.host.navigator.context, ((QualityOption) list.get(index1)).url,
                        episode1, callback.host.navigator.settingsManager);
                d2.hide();
                break;
            }
            case 2: {
                QualitySelectionCallback2 callback = owner;
                final ArrayList list = qualities;
                int index1 = index;
                LatestEpisodes episode1 = episode;
                final Dialog d2 = dialog;
                CastHelper.startWebCast(callback.host.navigator.context, ((QualityOption) list.get(index1)).url,
                        episode1, callback.host.navigator.settingsManager);
                d2.hide();
                break;
            }
            default: {
                QualitySelectionCallback2 callback = owner;
                LatestEpisodes episode1 = episode;
                final ArrayList list = qualities;
                int index1 = index;
                final Dialog d2 = dialog;
                // In-app playback goes through the host directly rather than through its
                // navigator.
                callback.host.playEpisode(episode1, ((QualityOption) list.get(index1)).url, 0);
                d2.hide();
                break;
            }
        }
    }
}
