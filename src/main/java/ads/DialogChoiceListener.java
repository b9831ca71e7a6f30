/*
 * One DialogInterface click listener serves eight quality-picking flows, told apart by the kind
 * each constructor fixes (0 to 7). Every constructor stores the flow's callback object, the media
 * item, the list of QualityOption entries, an extra value and an index. onClick casts these back
 * to the types that constructor took and passes the tapped quality's URL on. Depending on the
 * kind, it plays, downloads, casts to a connected Cast session, opens a dialog of player rows, or
 * rebuilds the player's media model.
 */
package ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.DetailFragment;
import app.ads.ServerChoiceClickListener;
import app.player.PlayerController;
import app.ui.listeners.SerieQualityPickCallback;
import app.ui.listeners.SerieQualityPickCallbackAlt;
import ads2.DialogDismissListener;
import sources.GenreSource;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import player.callbacks.PlayerStartCallback;
import launcher.DownloadDialogClickListener;
import launcher.StreamLauncherTwo;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Fixed by whichever constructor ran; onClick relies on it to cast owner, media and extra back
     * to that constructor's parameter types.
     */
    public final int kind;
    /**
     * Holds whichever callback the constructor received; each case casts it back.
     */
    public final Object owner;
    public final Object media;
    /**
     * Varies by kind: a List of sources for 0, 1, 6 and 7, a GenreSource for 2, 3 and 5, and an
     * episode slug String for 4.
     */
    public final Object extra;
    /**
     * Meaning depends on kind. It is passed straight through for kinds 0 to 5, and for kinds 3 and
     * 5 it also indexes media.getStreams(). For kinds 6 and 7 it is the seasonIndex that selects
     * an entry from the List in extra.
     */
    public final int position;
    /**
     * onClick reads items.get(which), so the dialog's entries must line up with this list by
     * position.
     */
    public final ArrayList items;

    /**
     * Kinds 0 and 1 carry identical fields; only the owner's type, and so the kind, differs.
     */
    public DialogChoiceListener(QualityChoiceCallback owner, AdPlacement media, ArrayList items, List extra, int position) {
        this.kind = 0;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = extra;
        this.position = position;
    }

    public DialogChoiceListener(MovieQualityCallback owner, AdPlacement media, ArrayList items, List extra, int position) {
        this.kind = 1;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = extra;
        this.position = position;
    }

    public DialogChoiceListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder owner, Media media, ArrayList items, GenreSource extra, int position) {
        this.kind = 2;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Takes the same values as kind 2, but in a different order: position comes before items here.
     */
    public DialogChoiceListener(MovieDetailsActivity.StreamQualityCallback owner, Media media, int position, ArrayList items, GenreSource extra) {
        this.kind = 3;
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.items = items;
        this.extra = extra;
    }

    /**
     * The episode slug is stored in extra, so kind 4 is the only kind whose extra is a String.
     */
    public DialogChoiceListener(PlayerStartCallback owner, Media media, String episodeSlug, ArrayList items, int position) {
        this.kind = 4;
        this.owner = owner;
        this.media = media;
        this.extra = episodeSlug;
        this.items = items;
        this.position = position;
    }

    public DialogChoiceListener(StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo owner, Media media, ArrayList items, GenreSource extra, int position) {
        this.kind = 5;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = extra;
        this.position = position;
    }

    /**
     * seasonIndex is stored as position and later selects the SourceQuality from serverList.
     */
    public DialogChoiceListener(SerieQualityPickCallback owner, AdPlacement media, ArrayList items, List serverList, int seasonIndex) {
        this.kind = 6;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = serverList;
        this.position = seasonIndex;
    }

    public DialogChoiceListener(SerieQualityPickCallbackAlt owner, AdPlacement media, ArrayList items, List serverList, int seasonIndex) {
        this.kind = 7;
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.extra = serverList;
        this.position = seasonIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped dialog item, and every kind pairs it with items.
        switch (kind) {
            case 0:
                QualityChoiceCallback qualityChoiceCallback = (QualityChoiceCallback) owner;
                AdPlacement adPlacement = (AdPlacement) media;
                ArrayList qualities = items;
                List sources = (List) extra;
                // Plays the tapped quality's URL through the owning HomeAdController, passing the
                // source list and index on unchanged.
                qualityChoiceCallback.owner.playEpisode(adPlacement, ((QualityOption) qualities.get(which)).url, sources, position);
                return;
            case 1:
                MovieQualityCallback movieQualityCallback = (MovieQualityCallback) owner;
                AdPlacement episode = (AdPlacement) media;
                ArrayList qualities2 = items;
                List sources2 = (List) extra;
                // Same as kind 0 but routes to downloadEpisode, so the pick starts a download
                // instead of playback.
                movieQualityCallback.owner.downloadEpisode(episode, ((QualityOption) qualities2.get(which)).url, sources2, position);
                return;
            case 2:
                DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder = (DetailFragment.MediaDetailsHolder.ServerDialogHolder) owner;
                // Casting comes first: if a Cast session is connected, the chosen URL goes to the
                // cast device and no player choice is offered.
                SessionManager sessionManager = CastContext.getSharedInstance(serverDialogHolder.holder.fragment.context).getSessionManager();
                CastSession currentCastSession = sessionManager.getCurrentCastSession();
                if (currentCastSession != null && currentCastSession.isConnected()) {
                    serverDialogHolder.holder.startCasting((Media) media, currentCastSession, ((QualityOption) items.get(which)).url);
                    return;
                } else if (serverDialogHolder.holder.fragment.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                    // Marked non-cancelable, so back press and outside touches do not close it;
                    // the bt_close view gets a DialogDismissListener instead.
                    Dialog dialog2 = new Dialog(serverDialogHolder.holder.fragment.context);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // lp starts as a copy of the window's current attributes, so only gravity,
                    // width and height change.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog2.getWindow().getAttributes());
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    LinearLayout vlcPlayer = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    // Every row listener gets the same items and which, so whichever player the
                    // user picks receives the quality already chosen.
                    vlcPlayer.setOnClickListener(new QualityDialogClickListener(serverDialogHolder, items, which, (Media) media, (GenreSource) extra, dialog2));
                    mxPlayer.setOnClickListener(new ServerChoiceClickListener(serverDialogHolder, items, which, (Media) media, dialog2, 0));
                    webCast.setOnClickListener(new ServerChoiceClickListener(serverDialogHolder, items, which, (Media) media, dialog2, 1));
                    easyPlexPlayer.setOnClickListener(new PlayerLaunchClickListener(serverDialogHolder, (Media) media, items, which, position, dialog2));
                    // The window attributes are applied after show(); show() and setAttributes(lp)
                    // then run a second time, once bt_close has its listener.
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 21));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    return;
                } else {
                    // Direct playback passes the chosen URL, its quality label and the stream
                    // index.
                    DetailFragment.MediaDetailsHolder.playWithQuality(serverDialogHolder.holder, (Media) media, ((QualityOption) items.get(which)).url, ((QualityOption) items.get(which)).quality, position);
                    return;
                }
            case 3:
                MovieDetailsActivity.StreamQualityCallback qualityCallback = (MovieDetailsActivity.StreamQualityCallback) owner;
                // Kind 3 checks the activity's stored castSession, whereas kinds 2 and 5 ask
                // CastContext for the current session.
                Session session2 = qualityCallback.activity.castSession;
                if (session2 != null && session2.isConnected()) {
                    qualityCallback.activity.castMovie((Media) media, position, ((QualityOption) items.get(which)).url);
                    return;
                } else if (qualityCallback.activity.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                    // The player picker receives the stream at position in media.getStreams(), not
                    // the GenreSource held in extra.
                    qualityCallback.activity.showPlayerPicker((Media) media, position, ((QualityOption) items.get(which)).url, (GenreSource) ((Media) media).getStreams().get(position));
                    return;
                } else {
                    MovieDetailsActivity movieDetailsActivity = qualityCallback.activity;
                    // Only this fallback uses extra; it also passes the activity's playerExtra.
                    movieDetailsActivity.playMovie((Media) media, position, movieDetailsActivity.playerExtra, ((QualityOption) items.get(which)).url, (GenreSource) extra);
                    return;
                }
            case 4:
                PlayerStartCallback qualityPickCallback = (PlayerStartCallback) owner;
                // Rebuilds the player's media model in place. The media id fills the first two
                // slots, extra supplies the episode slug and the tapped URL becomes the stream.
                // retryCount and skipSeconds are read from the current PlayerController while the
                // arguments are evaluated, before the new model replaces the old one.
                qualityPickCallback.player.mediaModel = MediaSourceFactory.create(String.valueOf(((Media) media).getId()), String.valueOf(((Media) media).getId()), (String) extra, "0", ((Media) media).getTitle(), ((QualityOption) items.get(which)).url, ((Media) media).getPosterPath(), null, null, null, null, null, null, null, null, null, null, position, null, ((Media) media).getBackdropPath(), ((Media) media).getImdbId(), ((PlayerController) qualityPickCallback.player.getPlayerController()).retryCount.get(), ((PlayerController) qualityPickCallback.player.getPlayerController()).skipSeconds.get(), qualityPickCallback.player.mediaGenre, null, ((Media) media).getProgressFraction());
                // playMedia receives the model just stored, so the player's mediaModel field and
                // the model being played are the same object.
                qualityPickCallback.player.playMedia(qualityPickCallback.player.mediaModel);
                return;
            case 5:
                StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo castQualityCallbackTwo = (StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo) owner;
                // Kind 5 follows kind 2, using the launcher's host as its context; casting wins
                // when a session is connected.
                SessionManager sessionManager2 = CastContext.getSharedInstance(castQualityCallbackTwo.launcher.host.context).getSessionManager();
                CastSession currentCastSession2 = sessionManager2.getCurrentCastSession();
                if (currentCastSession2 != null && currentCastSession2.isConnected()) {
                    castQualityCallbackTwo.launcher.castMedia((Media) media, ((QualityOption) items.get(which)).url);
                    return;
                } else if (castQualityCallbackTwo.launcher.host.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                    Dialog dialog3 = new Dialog(castQualityCallbackTwo.launcher.host.context);
                    dialog3.requestWindowFeature(1);
                    dialog3.setContentView(R.layout.dialog_bottom_stream);
                    dialog3.setCancelable(false);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                    lp2.copyFrom(dialog3.getWindow().getAttributes());
                    lp2.gravity = 80;
                    lp2.width = -1;
                    lp2.height = -1;
                    LinearLayout vlcPlayer2 = (LinearLayout) dialog3.findViewById(R.id.vlc);
                    LinearLayout mxPlayer2 = (LinearLayout) dialog3.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexPlayer2 = (LinearLayout) dialog3.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast2 = (LinearLayout) dialog3.findViewById(R.id.webCast);
                    vlcPlayer2.setOnClickListener(new QualityDialogClickListener(castQualityCallbackTwo, items, which, (Media) media, (GenreSource) extra, dialog3));
                    // Unlike kind 2, these rows use DownloadDialogClickListener with the values 1
                    // and 2.
                    mxPlayer2.setOnClickListener(new DownloadDialogClickListener(castQualityCallbackTwo, items, which, (Media) media, dialog3, 1));
                    webCast2.setOnClickListener(new DownloadDialogClickListener(castQualityCallbackTwo, items, which, (Media) media, dialog3, 2));
                    easyPlexPlayer2.setOnClickListener(new PlayerLaunchClickListener(castQualityCallbackTwo, (Media) media, items, which, position, dialog3));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(lp2);
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog3, 11));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(lp2);
                    return;
                } else if (currentCastSession2 != null && currentCastSession2.isConnected()) {
                    castQualityCallbackTwo.launcher.castMedia((Media) media, ((QualityOption) items.get(which)).url);
                    return;
                } else {
                    // The request header comes from the stream at position in media.getStreams(),
                    // not from extra.
                    StreamLauncherTwo.LauncherHolder.playStream(castQualityCallbackTwo.launcher, (Media) media, ((QualityOption) items.get(which)).url, ((GenreSource) ((Media) media).getStreams().get(position)).getHeader());
                    return;
                }
            case 6:
                SerieQualityPickCallback serieQualityPickCallback = (SerieQualityPickCallback) owner;
                AdPlacement media3 = (AdPlacement) media;
                ArrayList items2 = items;
                // The SourceQuality comes from the server list at the stored season index; for
                // example, position 2 picks the third entry.
                serieQualityPickCallback.owner.streamVideo(media3, ((QualityOption) items2.get(which)).url, (SourceQuality) ((List) extra).get(position));
                return;
            case 7:
                SerieQualityPickCallbackAlt serieQualityPickCallbackAlt = (SerieQualityPickCallbackAlt) owner;
                AdPlacement media4 = (AdPlacement) media;
                ArrayList items3 = items;
                // Same lookup as kind 6 but downloads the chosen URL instead of streaming it.
                serieQualityPickCallbackAlt.owner.downloadVideo(media4, ((QualityOption) items3.get(which)).url, (SourceQuality) ((List) extra).get(position));
                return;
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
