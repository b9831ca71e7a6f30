/*
 * Routes a tap on an item of a stream-picker dialog to the screen or callback that opened the
 * dialog. Each constructor stores a type code and up to three captured values, and onClick
 * switches on that code. The tapped index picks either a SourceQuality from a placement's quality
 * list or a QualityOption from a list a link resolver has already produced. For raw qualities the
 * usual order is embed flag, then resolve flag, then cast session, then picker mode; resolvable
 * links go to a LinkResolver whose callback is set before resolving. Several branches write shared
 * static settings (LinkResolver.apiKey and referer, AppConfig.streamReferer and streamUserAgent)
 * before playback starts.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.DetailsNavigator;
import app.player.PlayerController;
import app.ui.listeners.EpisodeStreamsAdapter;
import app.ui.listeners.QualityChoiceCallback;
import app.ui.listeners.QualityDialogClickListener2;
import app.ui.listeners.StreamOptionClickListener;
import app.ui.listeners.StreamOptionListener;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import player.callbacks.EasyPlexPlayerCallback;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import seasons.SeasonInfo;
import sources.GenreSource;
import util.AdsReporter;
import config.AppConfig;
import util.CastHelper;
import ads2.DialogDismissListener;
import ads2.MediaAdsAdapter;
import ads2.MediaQualityCallback;
import ads2.MovieStreamsAdapter;
import ads2.SeasonStreamsAdapter;
import ads2.StreamSelectCallback;

/**
 * One class serves every call site, and the type field set by the chosen constructor decides which
 * receiver class onClick casts to. A type code and its constructor must stay in step, or the casts
 * in onClick throw ClassCastException.
 */
public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Dispatch code from 0 to 14, assigned only by the constructors. The value 14, set by the
     * QualityChoiceCallback constructor, has no case of its own and is handled by default.
     */
    public final int type;
    /**
     * Object whose methods or fields handle the click; its concrete class is fixed by type.
     */
    public final Object receiver;
    /**
     * Meaning depends on type: the raw quality List (0), a CastSession (1, 12), a resolved
     * QualityOption list (2, 3, 7, 9, 10, 13, 14), a SeasonInfo (4), a Media (5, 6, 11) or a
     * Context (8).
     */
    public final Object primary;
    /**
     * Row or source index captured at construction, distinct from the click index. It picks the
     * entry in media.getSources() for types 5, 6 and 11, and the SourceQuality paired with a
     * resolved URL for types 2, 3, 13 and 14.
     */
    public final int position;
    /**
     * Holds the AdPlacement in most types, the options list in types 5, 6 and 11, and a
     * LatestEpisodes in type 4.
     */
    public final Object secondary;

    /**
     * The index i is the position of the tapped dialog item, so it must line up with the list the
     * dialog was built from. For types 0, 1, 4, 8 and 12 that is the SourceQuality list; for the
     * rest it is the resolved options. Every case ends in return, so no case falls through.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Selects which of the captured callbacks handles the click
        switch (this.type) {
            // Type 0: HomeAdController with a raw quality list. Embed qualities are refused
            // with a message. Otherwise external links go to an outside VIEW activity, resolvable
            // links go through a fresh LinkResolver, and the rest play directly. Stream mode 1 and
            // other modes follow the same order but use different callbacks and start methods.
            case 0: {
                // Receiver, list and placement are recast from the fields exactly as the type 0
                // constructor stored them.
                HomeAdController adapter = (HomeAdController) this.receiver;
                // i must be below qualities.size(), or each get(i) below throws
                // IndexOutOfBoundsException.
                List qualities = (List) this.primary;
                AdPlacement placement = (AdPlacement) this.secondary;
                int position = this.position;
                // A null adapter fails here with NullPointerException before any quality is read.
                Objects.requireNonNull(adapter);
                // The embed flag is tested first, so an embed entry never reaches the stream-mode
                // logic, a resolver or an activity start.
                if (((SourceQuality) qualities.get(i)).getEmbedFlag() != 1) {
                    // Stream mode is read from the settings at click time rather than when the
                    // dialog was built, so a settings change in between takes effect here.
                    if (adapter.config.getSettings().getStreamMode() == 1) {
                        if (((SourceQuality) qualities.get(i)).getExternalFlag() == 1) {
                            // External entries leave the app: the URL is parsed as is and handed
                            // to whatever activity handles ACTION_VIEW. startActivity throws
                            // ActivityNotFoundException if no such activity exists.
                            adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((SourceQuality) qualities.get(i)).getUrl())));
                            return;
                        } else if (((SourceQuality) qualities.get(i)).getResolveFlag() == 1) {
                            // A new LinkResolver replaces the adapter's previous one on each
                            // resolvable tap, so the field always points at the latest request.
                            adapter.linkResolver = new LinkResolver(adapter.context);
                            // apiKey is a static field, so this write is shared by every
                            // LinkResolver. When the configured key is null or empty, the field
                            // keeps whatever an earlier call assigned.
                            if (!(adapter.config.getSettings().getLinkKey() == null || adapter.config.getSettings().getLinkKey().isEmpty())) {
                                LinkResolver keyResolver = adapter.linkResolver;
                                String linkKey = adapter.config.getSettings().getLinkKey();
                                Objects.requireNonNull(keyResolver);
                                LinkResolver.apiKey = linkKey;
                            }
                            LinkResolver refererResolver = adapter.linkResolver;
                            // The referer is copied from AppConfig into another static field on
                            // every resolve, whatever the key check decided.
                            String referer = AppConfig.referer;
                            Objects.requireNonNull(refererResolver);
                            LinkResolver.referer = referer;
                            LinkResolver streamResolver = adapter.linkResolver;
                            // The callback is installed before resolve() is called and carries the
                            // placement, the full quality list and position to
                            // StreamQualityCallback.
                            streamResolver.callback = new StreamQualityCallback(adapter, placement, qualities, position);
                            // resolve receives the tapped quality's page URL, and no player is
                            // started in this branch itself.
                            streamResolver.resolve(((SourceQuality) qualities.get(i)).getUrl());
                            return;
                        } else {
                            // Plain links skip resolution and start directly with the raw URL,
                            // with the whole list and position passed through.
                            adapter.startStream(placement, ((SourceQuality) qualities.get(i)).getUrl(), qualities, position);
                            return;
                        }
                    } else if (((SourceQuality) qualities.get(i)).getExternalFlag() == 1) {
                        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((SourceQuality) qualities.get(i)).getUrl())));
                        return;
                    } else if (((SourceQuality) qualities.get(i)).getResolveFlag() == 1) {
                        adapter.linkResolver = new LinkResolver(adapter.context);
                        if (!(adapter.config.getSettings().getLinkKey() == null || adapter.config.getSettings().getLinkKey().isEmpty())) {
                            LinkResolver keyResolver = adapter.linkResolver;
                            String linkKey = adapter.config.getSettings().getLinkKey();
                            Objects.requireNonNull(keyResolver);
                            LinkResolver.apiKey = linkKey;
                        }
                        LinkResolver refererResolver = adapter.linkResolver;
                        String referer = AppConfig.referer;
                        Objects.requireNonNull(refererResolver);
                        LinkResolver.referer = referer;
                        LinkResolver streamResolver = adapter.linkResolver;
                        // Outside stream mode 1, the resolved result goes to MovieQualityCallback
                        // instead, with the same captured arguments.
                        streamResolver.callback = new MovieQualityCallback(adapter, placement, qualities, position);
                        streamResolver.resolve(((SourceQuality) qualities.get(i)).getUrl());
                        return;
                    } else {
                        adapter.openStream(placement, ((SourceQuality) qualities.get(i)).getUrl(), qualities, position);
                        return;
                    }
                } else {
                    // The adapter's context is used both to look up the string resource and to
                    // display the message.
                    Context context = adapter.context;
                    AdsReporter.showMessage(context, context.getString(R.string.about_no_stream_download));
                    return;
                }
            }
            // Type 1 is an AdResultHandler row. The CastSession object is the one captured when
            // the listener was built; only its connected state is checked at click time.
            case 1: {
                HomeAdController.AdResultHandler holder = (HomeAdController.AdResultHandler) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                CastSession castSession = (CastSession) this.primary;
                int position = this.position;
                Objects.requireNonNull(holder);
                // Embed entries open EmbedActivity in-app with the URL under the extra key "link",
                // where type 0 refuses them with a message.
                if (((SourceQuality) placement.getQualities().get(i)).getEmbedFlag() == 1) {
                    Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((SourceQuality) placement.getQualities().get(i)).getUrl());
                    holder.outer.context.startActivity(intent);
                    return;
                } else if (((SourceQuality) placement.getQualities().get(i)).getResolveFlag() == 1) {
                    // The resolver setup matches type 0, but the resolver is stored on the outer
                    // controller reached through holder.outer.
                    holder.outer.linkResolver = new LinkResolver(holder.outer.context);
                    if (!(holder.outer.config.getSettings().getLinkKey() == null || holder.outer.config.getSettings().getLinkKey().isEmpty())) {
                        LinkResolver keyResolver = holder.outer.linkResolver;
                        String linkKey = holder.outer.config.getSettings().getLinkKey();
                        Objects.requireNonNull(keyResolver);
                        LinkResolver.apiKey = linkKey;
                    }
                    LinkResolver refererResolver = holder.outer.linkResolver;
                    String referer = AppConfig.referer;
                    Objects.requireNonNull(refererResolver);
                    LinkResolver.referer = referer;
                    LinkResolver streamResolver = holder.outer.linkResolver;
                    // AnimeQualityCallback is given the holder, the placement and the tapped index
                    // i, not position.
                    streamResolver.callback = new AnimeQualityCallback(holder, placement, i);
                    streamResolver.resolve(((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                } else if (castSession == null || !castSession.isConnected()) {
                    // Picker mode 1 leaves the choice of player to a bottom sheet; any other mode
                    // plays at once through openQualityStream.
                    if (holder.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(holder.outer.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be
                        // requested before setContentView; that is why this call comes first.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        // The sheet is not cancelable, so back presses and outside taps do not
                        // close it; bt_close gets its own listener further down.
                        dialog.setCancelable(false);
                        // A transparent ColorDrawable lets the layout draw its own background.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // The new params start as a copy of the window's current attributes.
                        // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and
                        // height.
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // The vlc, mxPlayer and webCast rows share one listener class, told apart
                        // by the last argument 1, 2 or 3, and each gets the placement and the
                        // tapped index i.
                        vlcLayout.setOnClickListener(new DialogActionListener2(holder, placement, i, dialog, 1));
                        mxPlayerLayout.setOnClickListener(new DialogActionListener2(holder, placement, i, dialog, 2));
                        webCastLayout.setOnClickListener(new DialogActionListener2(holder, placement, i, dialog, 3));
                        // The easyplexPlayer row uses a different listener that also receives
                        // position.
                        easyplexLayout.setOnClickListener(new DialogClickListener2(holder, placement, position, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 9));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Without the picker, the raw URL and the SourceQuality at the tapped index i
                    // go straight to openQualityStream.
                    holder.openQualityStream(placement, position, ((SourceQuality) placement.getQualities().get(i)).getUrl(), (SourceQuality) placement.getQualities().get(i));
                    return;
                } else {
                    // With a connected session, the URL goes to openCastStream together with that
                    // session, and picker mode is ignored on this path.
                    holder.openCastStream(placement, castSession, ((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                }
            }
            // Type 2: options delivered after a link was resolved for a HomeAdController row. The
            // cast session is looked up fresh from the shared CastContext at click time rather
            // than captured.
            case 2: {
                // The receiver reaches the controller through outerHolder.outer, which supplies
                // the context and settings used below.
                HomeAdController.CallbackHolder callback = (HomeAdController.CallbackHolder) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                // The shared CastContext is built from the controller's context. The current
                // session is null when nothing is casting, and the next check covers that case.
                CastSession session = CastContext.getSharedInstance(callback.outerHolder.outer.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    if (callback.outerHolder.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(callback.outerHolder.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Here the three rows are numbered 0, 1 and 2 rather than 1 to 3 as in
                        // type 1, and each listener gets the resolved options and the index i.
                        vlcLayout.setOnClickListener(new StreamOptionResolveListener(callback, options, i, placement, dialog, 0));
                        mxPlayerLayout.setOnClickListener(new StreamOptionResolveListener(callback, options, i, placement, dialog, 1));
                        webCastLayout.setOnClickListener(new StreamOptionResolveListener(callback, options, i, placement, dialog, 2));
                        // The easyplexPlayer row receives both position and i along with the
                        // options list.
                        easyplexLayout.setOnClickListener(new DialogChoiceClickListener(callback, placement, position, options, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 10));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // The URL comes from resolved option i and the SourceQuality from the
                    // placement at position, the server whose page was resolved.
                    callback.outerHolder.openQualityStream(placement, position, ((QualityOption) options.get(i)).url, (SourceQuality) placement.getQualities().get(position));
                    return;
                }
                // Casting uses the resolved URL of option i with the session just looked up.
                callback.outerHolder.openCastStream(placement, session, ((QualityOption) options.get(i)).url);
                return;
            }
            // Type 3 handles resolved options delivered to an AnimeQualityCallback, the callback
            // class type 1 installs on its resolver. The steps match type 2, but everything is
            // reached through the callback's owner instead of outerHolder.
            case 3: {
                AnimeQualityCallback animeQualityCallback = (AnimeQualityCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                CastSession session = CastContext.getSharedInstance(animeQualityCallback.owner.outer.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    if (animeQualityCallback.owner.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(animeQualityCallback.owner.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // DialogActionListener takes the options list and i, with rows numbered 0
                        // to 2 as in type 2.
                        vlcLayout.setOnClickListener(new DialogActionListener(animeQualityCallback, options, i, placement, dialog, 0));
                        mxPlayerLayout.setOnClickListener(new DialogActionListener(animeQualityCallback, options, i, placement, dialog, 1));
                        webCastLayout.setOnClickListener(new DialogActionListener(animeQualityCallback, options, i, placement, dialog, 2));
                        easyplexLayout.setOnClickListener(new DialogChoiceClickListener(animeQualityCallback, placement, position, options, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 11));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // As in type 2, the URL comes from option i while the SourceQuality comes from
                    // index position of the placement, so position must be a valid index into
                    // getQualities().
                    animeQualityCallback.owner.openQualityStream(placement, position, ((QualityOption) options.get(i)).url, (SourceQuality) placement.getQualities().get(position));
                    return;
                }
                animeQualityCallback.owner.openCastStream(placement, session, ((QualityOption) options.get(i)).url);
                return;
            }
            // Type 4 is an episode entry, and every quality is read from the first AdPlacement of
            // seasonInfo. getAdPlacements() must not be empty, and its first placement must hold
            // at least i+1 qualities.
            case 4: {
                DetailsNavigator.LatestEpisodesHolder2.DetailsHolder detailsHolder = (DetailsNavigator.LatestEpisodesHolder2.DetailsHolder) this.receiver;
                SeasonInfo seasonInfo = (SeasonInfo) this.primary;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.secondary;
                int position = this.position;
                Objects.requireNonNull(detailsHolder);
                // A non-empty per-quality referer overwrites the static AppConfig.streamReferer; a
                // null or empty one leaves the previous value in place.
                if (!(((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getReferer() == null || ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getReferer().isEmpty())) {
                    AppConfig.streamReferer = ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getReferer();
                }
                // The user agent follows the same rule: only a non-empty value replaces
                // AppConfig.streamUserAgent.
                if (!(((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUserAgent() == null || ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUserAgent().isEmpty())) {
                    AppConfig.streamUserAgent = ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUserAgent();
                }
                // Each pass overwrites genreName, so it ends as the name of the last genre in the
                // list. For example, genres A then B leave B, and an empty list leaves the field
                // unchanged.
                for (Genre genre : latestEpisodes.getGenres()) {
                    detailsHolder.outerHolder.outer.genreName = genre.getName();
                }
                // The order is embed, then resolve, then a plain stream, with no picker sheet on
                // this path. Each branch calls a static helper on LatestEpisodesHolder2 with
                // outerHolder as its first argument.
                if (((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getEmbedFlag() == 1) {
                    // playEmbed receives only the outer holder and the URL; the episode is not
                    // passed.
                    DetailsNavigator.LatestEpisodesHolder2.playEmbed(detailsHolder.outerHolder, ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUrl());
                    return;
                } else if (((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getResolveFlag() == 1) {
                    DetailsNavigator.LatestEpisodesHolder2.playResolved(detailsHolder.outerHolder, latestEpisodes, ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUrl());
                    return;
                } else {
                    // The session is looked up only for plain streams; embed and resolved links
                    // never check it.
                    CastSession session = CastContext.getSharedInstance(detailsHolder.outerHolder.outer.context).getSessionManager().getCurrentCastSession();
                    if (session == null || !session.isConnected()) {
                        // position reaches playStream but neither playResolved nor castStream.
                        DetailsNavigator.LatestEpisodesHolder2.playStream(detailsHolder.outerHolder, latestEpisodes, position, ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUrl());
                        return;
                    } else {
                        // castStream gets the live session and the raw URL.
                        DetailsNavigator.LatestEpisodesHolder2.castStream(detailsHolder.outerHolder, latestEpisodes, session, ((SourceQuality) ((AdPlacement) seasonInfo.getAdPlacements().get(0)).getQualities().get(i)).getUrl());
                        return;
                    }
                }
            }
            // Type 5: notification launch activity with resolved options. position indexes
            // media.getSources(), so that list needs an entry at that index.
            case 5: {
                MovieNotificationLaunchActivity.LaunchHandler launchHandler = (MovieNotificationLaunchActivity.LaunchHandler) this.receiver;
                Media media = (Media) this.primary;
                int position = this.position;
                ArrayList options = (ArrayList) this.secondary;
                // The session comes from the activity's own field rather than the shared
                // CastContext. Its declared type is Session, which is enough for the isConnected
                // check.
                Session castSession = launchHandler.outer.castSession;
                if (castSession == null || !castSession.isConnected()) {
                    // Picker mode 1 calls playFromOptions instead of showing a sheet here. Other
                    // modes call launchPlayer, which also receives the activity's sourceUrl.
                    if (launchHandler.outer.config.getSettings().getPickerMode() == 1) {
                        MovieNotificationLaunchActivity activity = launchHandler.outer;
                        // For example, with position 1 and i 0, the URL of the first option is
                        // played against the second entry of getSources().
                        activity.playFromOptions(media, position, ((QualityOption) options.get(i)).url, (GenreSource) media.getSources().get(position));
                        return;
                    }
                    MovieNotificationLaunchActivity activity = launchHandler.outer;
                    activity.launchPlayer(media, position, activity.sourceUrl, ((QualityOption) options.get(i)).url, (GenreSource) media.getSources().get(position));
                    return;
                }
                // Casting uses the media, its first genre and the source type, so the clicked
                // option i plays no part on this path.
                CastHelper.castMedia(launchHandler.outer, media, media.getGenres() == null || media.getGenres().isEmpty() ? null : ((Genre) media.getGenres().get(0)).getName(), ((GenreSource) media.getSources().get(position)).getSourceType(), launchHandler.outer.appConfig.subtitleUrl);
                return;
            }
            // Type 6 is a choice made inside the running player: it rebuilds the player's media
            // source from the Media and option i, then restarts playback.
            case 6: {
                EasyPlexPlayerCallback easyPlexPlayerCallback = (EasyPlexPlayerCallback) this.receiver;
                Media media = (Media) this.primary;
                int position = this.position;
                ArrayList options = (ArrayList) this.secondary;
                // The media id is passed twice as a string, the literal "0" and many nulls fill
                // other slots, and the source name and id come from getSources().get(position).
                // Retry count and skip seconds are read from the player's current controller, and
                // the genre is the player's own mediaGenre.
                easyPlexPlayerCallback.player.mediaSource = MediaSourceFactory.create(String.valueOf(media.getId()), String.valueOf(media.getId()), ((GenreSource) media.getSources().get(position)).getSourceName(), "0", media.getYear(), ((QualityOption) options.get(i)).url, media.getTitle(), null, null, null, null, null, null, null, null, null, null, ((GenreSource) media.getSources().get(position)).getSourceId(), null, media.getPosterPath(), media.getBackdropPath(), ((PlayerController) easyPlexPlayerCallback.player.getPlayerController()).retryCount.get(), ((PlayerController) easyPlexPlayerCallback.player.getPlayerController()).skipSeconds.get(), easyPlexPlayerCallback.player.mediaGenre, null, media.getProgressFraction());
                EasyPlexMainPlayer easyPlexMainPlayer = easyPlexPlayerCallback.player;
                // The new source is stored on the player first, so the field and the source handed
                // to startPlayback are the same object.
                easyPlexMainPlayer.startPlayback(easyPlexMainPlayer.mediaSource);
                return;
            }
            case 7: {
                SeasonStreamsAdapter.SeasonStreamsHolder.SeasonStreamsCallback seasonStreamsCallback = (SeasonStreamsAdapter.SeasonStreamsHolder.SeasonStreamsCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                // No flags or cast checks apply here: the resolved URL and position go straight to
                // the season holder's playStream.
                seasonStreamsCallback.outerHolder.playStream(placement, ((QualityOption) options.get(i)).url, position);
                return;
            }
            case 8: {
                // Type 8 is a movie stream row with its own Context. It follows the embed,
                // resolve, plain order with no cast or picker step.
                MovieStreamsAdapter.MovieStreamsHolder movieStreamsHolder = (MovieStreamsAdapter.MovieStreamsHolder) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                Context context = (Context) this.primary;
                int position = this.position;
                Objects.requireNonNull(movieStreamsHolder);
                if (((SourceQuality) placement.getQualities().get(i)).getEmbedFlag() == 1) {
                    // Embed entries are passed to the holder's playUrl rather than to an activity
                    // started here.
                    movieStreamsHolder.playUrl(((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                } else if (((SourceQuality) placement.getQualities().get(i)).getResolveFlag() == 1) {
                    // This resolver is local, and only its callback is set before resolving.
                    // LinkResolver.apiKey and referer, being static, keep whatever values earlier
                    // resolutions assigned.
                    LinkResolver resolver = new LinkResolver(context);
                    // StreamSelectCallback keeps the holder, context, placement and position; the
                    // type 9 branch later reads its adapter field.
                    resolver.callback = new StreamSelectCallback(movieStreamsHolder, context, placement, position);
                    resolver.resolve(((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                } else {
                    // Plain links also end in resolveStream, the same method types 9 and 10 call
                    // with resolved URLs.
                    movieStreamsHolder.resolveStream(placement, ((SourceQuality) placement.getQualities().get(i)).getUrl(), position);
                    return;
                }
            }
            case 9: {
                StreamSelectCallback streamSelectCallback = (StreamSelectCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                // The resolved URL of option i replaces the original page URL, while placement and
                // position pass through unchanged.
                streamSelectCallback.adapter.resolveStream(placement, ((QualityOption) options.get(i)).url, position);
                return;
            }
            case 10: {
                MovieStreamsAdapter.MovieStreamsHolder.MovieStreamsCallback movieStreamsCallback = (MovieStreamsAdapter.MovieStreamsHolder.MovieStreamsCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                // The hand-off matches type 9, reached through the callback's outerHolder.
                movieStreamsCallback.outerHolder.resolveStream(placement, ((QualityOption) options.get(i)).url, position);
                return;
            }
            case 11: {
                // Type 11 is like type 6, except that the request is kept on the adapter and the
                // player is the adapter's context.
                MediaQualityCallback mediaQualityCallback = (MediaQualityCallback) this.receiver;
                Media media = (Media) this.primary;
                int position = this.position;
                ArrayList options = (ArrayList) this.secondary;
                // Unlike type 6, the id is passed without conversion with null in the second slot,
                // and premium is set from the Media. Retry count and skip seconds come from the
                // Media rather than a player controller, and the genre is the adapter's genreName.
                mediaQualityCallback.adapter.pendingRequest = MediaSourceFactory.create(media.getId(), null, ((GenreSource) media.getSources().get(position)).getSourceName(), "0", media.getYear(), ((QualityOption) options.get(i)).url, media.getTitle(), null, null, null, null, null, null, null, null, null, media.getPremium(), ((GenreSource) media.getSources().get(position)).getSourceId(), null, media.getPosterPath(), media.getBackdropPath(), media.getRetryCount(), media.getSkipSeconds(), mediaQualityCallback.adapter.genreName, null, media.getProgressFraction());
                // The adapter's context is cast to EasyPlexMainPlayer, so this path requires that
                // activity as the context; any other context throws ClassCastException.
                MediaAdsAdapter mediaAdsAdapter = mediaQualityCallback.adapter;
                ((EasyPlexMainPlayer) mediaAdsAdapter.context).startPlayback(mediaAdsAdapter.pendingRequest);
                return;
            }
            case 12: {
                // Type 12 is an episode row with a captured CastSession. It combines the referer
                // and user-agent copying of type 4 with the embed, resolve, cast and picker steps
                // of type 1, and has no external-link branch.
                EpisodeStreamsAdapter.DetailsAdHost detailsAdHost = (EpisodeStreamsAdapter.DetailsAdHost) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                CastSession castSession = (CastSession) this.primary;
                int position = this.position;
                Objects.requireNonNull(detailsAdHost);
                if (!(((SourceQuality) placement.getQualities().get(i)).getReferer() == null || ((SourceQuality) placement.getQualities().get(i)).getReferer().isEmpty())) {
                    AppConfig.streamReferer = ((SourceQuality) placement.getQualities().get(i)).getReferer();
                }
                if (!(((SourceQuality) placement.getQualities().get(i)).getUserAgent() == null || ((SourceQuality) placement.getQualities().get(i)).getUserAgent().isEmpty())) {
                    AppConfig.streamUserAgent = ((SourceQuality) placement.getQualities().get(i)).getUserAgent();
                }
                // Embed entries open EmbedActivity with the URL under "link", as in type 1.
                if (((SourceQuality) placement.getQualities().get(i)).getEmbedFlag() == 1) {
                    Intent intent = new Intent(detailsAdHost.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((SourceQuality) placement.getQualities().get(i)).getUrl());
                    detailsAdHost.outer.context.startActivity(intent);
                    return;
                } else if (((SourceQuality) placement.getQualities().get(i)).getResolveFlag() == 1) {
                    detailsAdHost.outer.linkResolver = new LinkResolver(detailsAdHost.outer.context);
                    if (!(detailsAdHost.outer.config.getSettings().getLinkKey() == null || detailsAdHost.outer.config.getSettings().getLinkKey().isEmpty())) {
                        LinkResolver keyResolver = detailsAdHost.outer.linkResolver;
                        String linkKey = detailsAdHost.outer.config.getSettings().getLinkKey();
                        Objects.requireNonNull(keyResolver);
                        LinkResolver.apiKey = linkKey;
                    }
                    LinkResolver refererResolver = detailsAdHost.outer.linkResolver;
                    String referer = AppConfig.referer;
                    Objects.requireNonNull(refererResolver);
                    LinkResolver.referer = referer;
                    LinkResolver streamResolver = detailsAdHost.outer.linkResolver;
                    // QualityChoiceCallback is given the host, the placement and the tapped index.
                    // The constructor taking that callback class sets type 14, which the default
                    // case handles.
                    streamResolver.callback = new QualityChoiceCallback(detailsAdHost, placement, i);
                    streamResolver.resolve(((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                } else if (castSession == null || !castSession.isConnected()) {
                    if (detailsAdHost.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(detailsAdHost.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // StreamOptionListener rows are numbered 1 to 3, matching type 1.
                        vlcLayout.setOnClickListener(new StreamOptionListener(detailsAdHost, placement, i, dialog, 1));
                        mxPlayerLayout.setOnClickListener(new StreamOptionListener(detailsAdHost, placement, i, dialog, 2));
                        webCastLayout.setOnClickListener(new StreamOptionListener(detailsAdHost, placement, i, dialog, 3));
                        easyplexLayout.setOnClickListener(new DialogClickListener2(detailsAdHost, placement, position, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 15));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // As in type 1, both the URL and the SourceQuality come from the tapped index
                    // i.
                    detailsAdHost.openQualityStream(placement, position, ((SourceQuality) placement.getQualities().get(i)).getUrl(), (SourceQuality) placement.getQualities().get(i));
                    return;
                } else {
                    detailsAdHost.openCastStream(placement, castSession, ((SourceQuality) placement.getQualities().get(i)).getUrl());
                    return;
                }
            }
            case 13: {
                // Type 13 handles resolved options for an episode host the same way as type 2, but
                // through the callback's outerHolder.
                EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback episodeStreamsCallback = (EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                CastSession session = CastContext.getSharedInstance(episodeStreamsCallback.outerHolder.outer.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    if (episodeStreamsCallback.outerHolder.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(episodeStreamsCallback.outerHolder.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        vlcLayout.setOnClickListener(new StreamOptionClickListener(episodeStreamsCallback, options, i, placement, dialog, 0));
                        mxPlayerLayout.setOnClickListener(new StreamOptionClickListener(episodeStreamsCallback, options, i, placement, dialog, 1));
                        webCastLayout.setOnClickListener(new StreamOptionClickListener(episodeStreamsCallback, options, i, placement, dialog, 2));
                        easyplexLayout.setOnClickListener(new DialogChoiceClickListener(episodeStreamsCallback, placement, position, options, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 16));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // position again selects the SourceQuality paired with the URL of option i.
                    episodeStreamsCallback.outerHolder.openQualityStream(placement, position, ((QualityOption) options.get(i)).url, (SourceQuality) placement.getQualities().get(position));
                    return;
                }
                episodeStreamsCallback.outerHolder.openCastStream(placement, session, ((QualityOption) options.get(i)).url);
                return;
            }
            default: {
                // Type 14 is the only other code a constructor sets, so it is the one value that
                // reaches here; the cast to QualityChoiceCallback would fail for any other value.
                QualityChoiceCallback qualityChoiceCallback = (QualityChoiceCallback) this.receiver;
                AdPlacement placement = (AdPlacement) this.secondary;
                ArrayList options = (ArrayList) this.primary;
                int position = this.position;
                // Context and settings come from two levels up through outer.outer, while streams
                // are opened on outer.
                CastSession session = CastContext.getSharedInstance(qualityChoiceCallback.outer.outer.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    if (qualityChoiceCallback.outer.outer.config.getSettings().getPickerMode() == 1) {
                        Dialog dialog = new Dialog(qualityChoiceCallback.outer.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // QualityDialogClickListener2 rows are numbered 0 to 2, like the other
                        // resolved-option types.
                        vlcLayout.setOnClickListener(new QualityDialogClickListener2(qualityChoiceCallback, options, i, placement, dialog, 0));
                        mxPlayerLayout.setOnClickListener(new QualityDialogClickListener2(qualityChoiceCallback, options, i, placement, dialog, 1));
                        webCastLayout.setOnClickListener(new QualityDialogClickListener2(qualityChoiceCallback, options, i, placement, dialog, 2));
                        easyplexLayout.setOnClickListener(new DialogChoiceClickListener(qualityChoiceCallback, placement, position, options, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 17));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    qualityChoiceCallback.outer.openQualityStream(placement, position, ((QualityOption) options.get(i)).url, (SourceQuality) placement.getQualities().get(position));
                    return;
                }
                qualityChoiceCallback.outer.openCastStream(placement, session, ((QualityOption) options.get(i)).url);
                return;
            }
        }
    }

    /**
     * Type 5: primary holds the Media and secondary the resolved options, the reverse of the
     * placement-based constructors.
     */
    public StreamDialogClickListener(MovieNotificationLaunchActivity.LaunchHandler launchHandler, Media media, int position, ArrayList options) {
        this.type = 5;
        this.receiver = launchHandler;
        this.primary = media;
        this.position = position;
        this.secondary = options;
    }

    /**
     * Type 3: the options go in primary and the placement in secondary.
     */
    public StreamDialogClickListener(AnimeQualityCallback animeQualityCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 3;
        this.receiver = animeQualityCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 2: the same field layout as type 3, with a CallbackHolder receiver.
     */
    public StreamDialogClickListener(HomeAdController.CallbackHolder callback, AdPlacement placement, ArrayList options, int position) {
        this.type = 2;
        this.receiver = callback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 1: primary holds a CastSession that may be null, and onClick treats null like a
     * disconnected session.
     */
    public StreamDialogClickListener(HomeAdController.AdResultHandler holder, AdPlacement placement, CastSession castSession, int position) {
        this.type = 1;
        this.receiver = holder;
        this.secondary = placement;
        this.primary = castSession;
        this.position = position;
    }

    /**
     * Type 0 is the only constructor that takes a plain List of SourceQuality entries instead of
     * an ArrayList of resolved options.
     */
    public StreamDialogClickListener(HomeAdController adapter, List qualities, AdPlacement placement, int position) {
        this.type = 0;
        this.receiver = adapter;
        this.primary = qualities;
        this.secondary = placement;
        this.position = position;
    }

    /**
     * Type 4: primary is a SeasonInfo and secondary the LatestEpisodes whose genres onClick reads.
     */
    public StreamDialogClickListener(DetailsNavigator.LatestEpisodesHolder2.DetailsHolder detailsHolder, SeasonInfo seasonInfo, LatestEpisodes latestEpisodes, int position) {
        this.type = 4;
        this.receiver = detailsHolder;
        this.primary = seasonInfo;
        this.secondary = latestEpisodes;
        this.position = position;
    }

    /**
     * Type 13: options in primary, placement in secondary.
     */
    public StreamDialogClickListener(EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback episodeStreamsCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 13;
        this.receiver = episodeStreamsCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 12: a CastSession in primary; a null session is treated as disconnected.
     */
    public StreamDialogClickListener(EpisodeStreamsAdapter.DetailsAdHost detailsAdHost, AdPlacement placement, CastSession castSession, int position) {
        this.type = 12;
        this.receiver = detailsAdHost;
        this.secondary = placement;
        this.primary = castSession;
        this.position = position;
    }

    /**
     * Type 14 has no matching case and is handled by default in onClick.
     */
    public StreamDialogClickListener(QualityChoiceCallback qualityChoiceCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 14;
        this.receiver = qualityChoiceCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 6: the Media in primary and the options in secondary, as for types 5 and 11.
     */
    public StreamDialogClickListener(EasyPlexPlayerCallback easyPlexPlayerCallback, Media media, int position, ArrayList options) {
        this.type = 6;
        this.receiver = easyPlexPlayerCallback;
        this.primary = media;
        this.position = position;
        this.secondary = options;
    }

    /**
     * Type 7: options in primary, placement in secondary; position is passed on to playStream.
     */
    public StreamDialogClickListener(SeasonStreamsAdapter.SeasonStreamsHolder.SeasonStreamsCallback seasonStreamsCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 7;
        this.receiver = seasonStreamsCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 9: the receiver is the callback class that the type 8 branch installs on its resolver.
     */
    public StreamDialogClickListener(StreamSelectCallback streamSelectCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 9;
        this.receiver = streamSelectCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 10: the same layout as type 9, for a MovieStreamsCallback.
     */
    public StreamDialogClickListener(MovieStreamsAdapter.MovieStreamsHolder.MovieStreamsCallback movieStreamsCallback, AdPlacement placement, ArrayList options, int position) {
        this.type = 10;
        this.receiver = movieStreamsCallback;
        this.secondary = placement;
        this.primary = options;
        this.position = position;
    }

    /**
     * Type 8: primary holds a Context, which is used to build the LinkResolver for resolvable
     * links.
     */
    public StreamDialogClickListener(MovieStreamsAdapter.MovieStreamsHolder movieStreamsHolder, AdPlacement placement, Context context, int position) {
        this.type = 8;
        this.receiver = movieStreamsHolder;
        this.secondary = placement;
        this.primary = context;
        this.position = position;
    }

    /**
     * Type 11: the Media and options are laid out as in type 6.
     */
    public StreamDialogClickListener(MediaQualityCallback mediaQualityCallback, Media media, int position, ArrayList options) {
        this.type = 11;
        this.receiver = mediaQualityCallback;
        this.primary = media;
        this.position = position;
        this.secondary = options;
    }
}
