/*
 * Turns a tap on one row of a quality or server choice dialog into the start of a stream. Each of
 * the seven constructors stores a caller-specific callback holder in target and fixes actionType.
 * onClick uses that code to cast target and item back, pick a link from items, start playback
 * through the holder's outer object or CastHelper, and then hide the dialog. All fields are final
 * and set once, so each listener is bound to one row of one dialog. What position and choiceIndex
 * index differs from code to code, so the constructor argument order matters.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.DetailFragment;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import app.ui.listeners.EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback;
import app.ui.listeners.QualityChoiceCallback;
import servers.ServerChoiceListener;
import model.AdPlacement;
import placements.SourceQuality;
import launcher.StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo;
import launcher.StreamLauncherTwo;
import util.CastHelper;

public final class DialogChoiceClickListener implements View.OnClickListener {

    /**
     * Branch selector fixed by the constructor used: 0 to 5 for the typed constructors, and 6 for
     * the ServerChoiceListener one, which the default branch handles.
     */
    public final int actionType;
    /**
     * Callback holder whose type each constructor pairs with its actionType; onClick casts it back
     * without a check.
     */
    public final Object target;
    /**
     * Raw list of QualityOption links shown in the dialog; every branch reads one url from it.
     */
    public final ArrayList items;
    /**
     * Its role depends on actionType: the quality index for 0, 1, 4 and 5, and the link index for
     * 2, 3 and 6.
     */
    public final int position;
    /**
     * An AdPlacement for codes 0, 1, 4 and 5, and a Media for codes 2, 3 and 6.
     */
    public final Object item;
    /**
     * Its role depends on actionType: the link index for 0, 1, 4 and 5, a genre index for 3 and 6,
     * and a value passed through unchanged for 2.
     */
    public final int choiceIndex;
    public final Dialog dialog;

    /**
     * Code 6: i selects the link url and i2 selects the media genre that CastHelper.launchMedia
     * receives.
     */
    public DialogChoiceClickListener(ServerChoiceListener serverChoiceListener, ArrayList<QualityOption> arrayList, int i, Media media, int i2, Dialog dialog) {
        this.actionType = 6;
        this.target = serverChoiceListener;
        this.items = arrayList;
        this.position = i;
        this.item = media;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    /**
     * Code 1: choiceIndex selects the url in list, and i selects the placement's quality.
     */
    public DialogChoiceClickListener(AnimeQualityCallback streamLinksCallback, AdPlacement adPlacement, int i, ArrayList<QualityOption> list, int choiceIndex, Dialog dialog) {
        this.actionType = 1;
        this.target = streamLinksCallback;
        this.item = adPlacement;
        this.position = i;
        this.items = list;
        this.choiceIndex = choiceIndex;
        this.dialog = dialog;
    }

    /**
     * Code 0: i2 selects the url and i selects the placement's quality, as in code 1.
     */
    public DialogChoiceClickListener(HomeAdController.CallbackHolder callbackHolder, AdPlacement adPlacement, int i, ArrayList<QualityOption> arrayList, int i2, Dialog dialog) {
        this.actionType = 0;
        this.target = callbackHolder;
        this.item = adPlacement;
        this.position = i;
        this.items = arrayList;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    /**
     * Code 2: i selects both the url and the label of one link, and i2 is forwarded unchanged to
     * startStream.
     */
    public DialogChoiceClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder, Media media, ArrayList<QualityOption> links, int i, int i2, Dialog dialog) {
        this.actionType = 2;
        this.target = serverDialogHolder;
        this.item = media;
        this.items = links;
        this.position = i;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    /**
     * Code 3: i selects the url, and i2 indexes the media's genres, whose name becomes the last
     * startStream argument.
     */
    public DialogChoiceClickListener(CastQualityCallbackTwo castQualityCallbackTwo, Media media, ArrayList<QualityOption> links, int i, int i2, Dialog dialog) {
        this.actionType = 3;
        this.target = castQualityCallbackTwo;
        this.item = media;
        this.items = links;
        this.position = i;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    /**
     * Code 4: the same index roles as code 0, but dispatched through an EpisodeStreamsCallback.
     */
    public DialogChoiceClickListener(EpisodeStreamsCallback episodeStreamsCallback, AdPlacement sourcesData, int i, ArrayList<QualityOption> links, int i2, Dialog dialog) {
        this.actionType = 4;
        this.target = episodeStreamsCallback;
        this.item = sourcesData;
        this.position = i;
        this.items = links;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    /**
     * Code 5: the same index roles as code 0, but dispatched through a QualityChoiceCallback.
     */
    public DialogChoiceClickListener(QualityChoiceCallback qualityChoiceCallback, AdPlacement sourcesData, int i, ArrayList<QualityOption> links, int i2, Dialog dialog) {
        this.actionType = 5;
        this.target = qualityChoiceCallback;
        this.item = sourcesData;
        this.position = i;
        this.items = links;
        this.choiceIndex = i2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch copies the fields into locals, calls its start method and then hides the
        // dialog. An index that is out of range for items, qualities or genres throws before the
        // hide is reached.
        switch (this.actionType) {
            case 0:
                HomeAdController.CallbackHolder callbackHolder = (HomeAdController.CallbackHolder) this.target;
                AdPlacement adPlacement = (AdPlacement) this.item;
                int i = this.position;
                ArrayList<QualityOption> arrayList = this.items;
                int i2 = this.choiceIndex;
                Dialog dialog = this.dialog;
                // choiceIndex picks the link url, and position, the server whose page gave the links,
                // picks the placement's quality, as in cases 1 and 5.
                callbackHolder.outer.startStreaming(adPlacement, i, arrayList.get(i2).url, (SourceQuality) adPlacement.getQualities().get(i));
                dialog.hide();
                return;
            case 1:
                AnimeQualityCallback streamLinksCallback = (AnimeQualityCallback) this.target;
                AdPlacement adPlacement2 = (AdPlacement) this.item;
                int i3 = this.position;
                ArrayList<QualityOption> arrayList2 = this.items;
                int i4 = this.choiceIndex;
                Dialog dialog2 = this.dialog;
                // Example: position 2 and choiceIndex 0 play the url of items[0] with the third
                // quality of the placement.
                streamLinksCallback.owner.startStreaming(adPlacement2, i3, arrayList2.get(i4).url, (SourceQuality) adPlacement2.getQualities().get(i3));
                dialog2.hide();
                return;
            case 2:
                DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder = (DetailFragment.MediaDetailsHolder.ServerDialogHolder) this.target;
                Media media = (Media) this.item;
                ArrayList<QualityOption> arrayList3 = this.items;
                int i5 = this.position;
                int i6 = this.choiceIndex;
                Dialog dialog3 = this.dialog;
                // The url and the label come from the same entry at position, and choiceIndex is
                // passed as the final argument without being used as an index here.
                DetailFragment.MediaDetailsHolder.startStream(serverDialogHolder.outer, media, arrayList3.get(i5).url, arrayList3.get(i5).label, i6);
                dialog3.hide();
                return;
            case 3:
                CastQualityCallbackTwo castQualityCallbackTwo = (CastQualityCallbackTwo) this.target;
                Media media2 = (Media) this.item;
                ArrayList<QualityOption> arrayList4 = this.items;
                int i7 = this.position;
                int i8 = this.choiceIndex;
                Dialog dialog4 = this.dialog;
                // choiceIndex is used as a genre index: with choiceIndex 1, the name of the
                // media's second genre is passed on.
                StreamLauncherTwo.startStream(castQualityCallbackTwo.outer, media2, arrayList4.get(i7).url, ((Genre) media2.getGenres().get(i8)).getName());
                dialog4.hide();
                return;
            case 4:
                EpisodeStreamsCallback episodeStreamsCallback = (EpisodeStreamsCallback) this.target;
                AdPlacement adPlacement3 = (AdPlacement) this.item;
                int i9 = this.position;
                ArrayList<QualityOption> arrayList5 = this.items;
                int i10 = this.choiceIndex;
                Dialog dialog5 = this.dialog;
                // choiceIndex picks the url and position the quality, as in case 0.
                episodeStreamsCallback.outer.startStreaming(adPlacement3, i9, arrayList5.get(i10).url, (SourceQuality) adPlacement3.getQualities().get(i9));
                dialog5.hide();
                return;
            case 5:
                QualityChoiceCallback qualityChoiceCallback = (QualityChoiceCallback) this.target;
                AdPlacement adPlacement4 = (AdPlacement) this.item;
                int i11 = this.position;
                ArrayList<QualityOption> arrayList6 = this.items;
                int i12 = this.choiceIndex;
                Dialog dialog6 = this.dialog;
                // The same index roles as case 0, here through the QualityChoiceCallback's outer
                // object.
                qualityChoiceCallback.outer.startStreaming(adPlacement4, i11, arrayList6.get(i12).url, (SourceQuality) adPlacement4.getQualities().get(i11));
                dialog6.hide();
                return;
            default:
                ServerChoiceListener serverChoiceListener = (ServerChoiceListener) this.target;
                ArrayList<QualityOption> arrayList7 = this.items;
                int i13 = this.position;
                Media media3 = (Media) this.item;
                int i14 = this.choiceIndex;
                Dialog dialog7 = this.dialog;
                // The context and settings manager are reached through a chain of outer references
                // from the listener, so a null link anywhere in that chain throws
                // NullPointerException. choiceIndex selects the genre that is passed with the url
                // at position.
                CastHelper.launchMedia(serverChoiceListener.outer.holder.outer.outer.context, arrayList7.get(i13).url, media3, serverChoiceListener.outer.holder.outer.outer.settingsManager, (Genre) media3.getGenres().get(i14));
                // hide keeps the Dialog instance, so show can display it again; dismiss is not
                // called here.
                dialog7.hide();
                return;
        }
    }
}
