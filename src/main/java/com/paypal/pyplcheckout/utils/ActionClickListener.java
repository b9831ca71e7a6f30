/*
 * Turns a click on a row of a source or provider picker into an action, using one listener class
 * for fifteen different screens. Each constructor stores a host object, up to three payload
 * objects and an int in generic Object and int fields, and sets a fixed actionId. onClick switches
 * on actionId and casts the fields back to the types that constructor took. Some branches start
 * playback directly and then hide the dialog. Branches 1, 6 and 7 choose an ad network from the
 * current settings, pass the playback values to that network's listener, and then dismiss the
 * dialog.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import cg.SeasonLoader;
import cg.SeasonLoader.SeasonHolder.FirstHandler;
import cg.SeasonLoader.SeasonHolder.SecondHandler;
import cg.SeasonPageLoader;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeSourcesHandler;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import sources.GenreSource;
import util.CastHelper;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import ads.AdErrorNotifier;
import app.ads.AdDisplayCallback2;
import app.ads.AppnextCloseListener;
import app.ads.AppodealRewardListener;
import app.ads.DetailsNavigator;
import app.ads.MediaDetailsAdapter;
import app.ads.PromptAdapter;
import seasons.SeasonInfo;
import launcher.StreamLauncher;
import model.AdPlacement;
import playback.MediaSourceFactory;
import ads2.AdLoadedDispatcher;
import ads2.AdOpenedDispatcher;
import ads2.AdmobLoadListener;
import ads2.AdmobLoadListener2;
import ads2.AppLovinAdListener;
import ads2.AppLovinInterstitialListener;
import ads2.AppnextClickAction;
import ads2.AppodealDismissListener;
import ads2.AppodealInterstitialListener2;
import ads2.FacebookDismissListener;
import ads2.FacebookTaskListener;
import ads2.IronSourceInterstitialListener;
import ads2.IronSourceListener2;
import ads2.MovieStreamsAdapter;
import ads2.NullAdLoadListener;
import ads2.RewardEndListener;
import ads2.RewardedAdListener;
import ads2.SeasonStreamsAdapter;
import ads2.StartAppDisplayListener2;
import ads2.StartAppListener;
import ads2.UnityAdsCallback;
import ads2.UnityAdsListener2;
import ads2.UnityShowListener;
import ads2.VungleLoadListener2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors to a value from 0 to 14. onClick picks its branch from it, and
     * 14 falls through to default.
     */
    public final int actionId;
    /**
     * The host whose methods or fields the branch uses. It is cast back to the exact type its
     * constructor took, so the pairing of actionId and type must not change.
     */
    public final Object target;
    /**
     * What this holds depends on actionId: a Media, LatestEpisodes, SeasonInfo, Context, source
     * list or the first RadioButton.
     */
    public final Object source;
    /**
     * What this holds depends on actionId: a URL or label String, Media, History, AdPlacement,
     * GenreSource, source list or the second RadioButton.
     */
    public final Object data;
    /**
     * For most actions this is a list position into genre sources, qualities or source lists. For
     * actionId 0 it is the mode passed to DialogMaker.
     */
    public final int index;
    /**
     * Typed Object because actionId 0 stores the third RadioButton here. Every other constructor
     * stores the Dialog that its branch hides or dismisses.
     */
    public final Object dialog;

    /**
     * Branch 13: position picks a quality of the first placement in seasonInfo, and that quality
     * supplies the season number.
     */
    public ActionClickListener(FirstHandler host, SeasonInfo seasonInfo, History model, int position, Dialog dialog) {
        this.actionId = 13;
        this.target = host;
        this.source = seasonInfo;
        this.data = model;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 14, which onClick handles in default. It uses the same inputs as branch 13 but plays
     * through the second row.
     */
    public ActionClickListener(SecondHandler host, SeasonInfo seasonInfo, History model, int position, Dialog dialog) {
        this.actionId = 14;
        this.target = host;
        this.source = seasonInfo;
        this.data = model;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 12: only element 0 of sources is read, while position indexes the media's genre
     * sources.
     */
    public ActionClickListener(SeasonPageLoader host, ArrayList sources, Media media, int position, Dialog dialog) {
        this.actionId = 12;
        this.target = host;
        this.source = sources;
        this.data = media;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 0 stores no Dialog. The three buttons fill source, data and dialog, and mode goes
     * into index.
     */
    public ActionClickListener(DialogMaker host, RadioButton btnA, RadioButton btnB, RadioButton btnC, int mode) {
        this.actionId = 0;
        this.target = host;
        this.source = btnA;
        this.data = btnB;
        this.dialog = btnC;
        this.index = mode;
    }

    /**
     * Branch 4: the string is passed to playStream as its source URL, and position picks the
     * GenreSource.
     */
    public ActionClickListener(MovieDetailsActivity host, Media media, int position, String episode, Dialog dialog) {
        this.actionId = 4;
        this.target = host;
        this.source = media;
        this.index = position;
        this.data = episode;
        this.dialog = dialog;
    }

    /**
     * Branch 5 has the same layout as branch 4, but for the notification-launched details screen.
     */
    public ActionClickListener(MovieNotificationLaunchActivity host, Media media, int position, String episode, Dialog dialog) {
        this.actionId = 5;
        this.target = host;
        this.source = media;
        this.index = position;
        this.data = episode;
        this.dialog = dialog;
    }

    /**
     * Branch 10: position indexes the sources list, which must hold QualityOption elements.
     */
    public ActionClickListener(EpisodeSourcesHandler host, SeasonInfo seasonInfo, ArrayList sources, int position, Dialog dialog) {
        this.actionId = 10;
        this.target = host;
        this.source = seasonInfo;
        this.data = sources;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 11 passes media, string and position straight to the host's startStreamFromDialog.
     */
    public ActionClickListener(StreamingetailsActivity host, Media media, String episode, int position, Dialog dialog) {
        this.actionId = 11;
        this.target = host;
        this.source = media;
        this.data = episode;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 3 hands the episode, URL and position to the holder's playEpisode.
     */
    public ActionClickListener(DetailsNavigator.LatestEpisodesHolder2 host, LatestEpisodes episode, String sourceUrl, int position, Dialog dialog) {
        this.actionId = 3;
        this.target = host;
        this.source = episode;
        this.data = sourceUrl;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 2 builds a player Intent from the media, URL and position.
     */
    public ActionClickListener(MediaDetailsAdapter.MediaDetailsHolder host, Media media, String sourceUrl, int position, Dialog dialog) {
        this.actionId = 2;
        this.target = host;
        this.source = media;
        this.data = sourceUrl;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 1 runs an ad for the configured provider, and its listener carries episode, position
     * and URL.
     */
    public ActionClickListener(PromptAdapter.PromptHolder host, LatestEpisodes episode, int position, String sourceUrl, Dialog dialog) {
        this.actionId = 1;
        this.target = host;
        this.source = episode;
        this.index = position;
        this.data = sourceUrl;
        this.dialog = dialog;
    }

    /**
     * Branch 9, told apart from branch 8 only by its GenreSource parameter type, since both take
     * the same host type.
     */
    public ActionClickListener(StreamLauncher.StreamLauncherTwo host, Media media, int position, GenreSource genreSource, Dialog dialog) {
        this.actionId = 9;
        this.target = host;
        this.source = media;
        this.index = position;
        this.data = genreSource;
        this.dialog = dialog;
    }

    /**
     * Branch 8, chosen by overload when a String rather than a GenreSource is passed.
     */
    public ActionClickListener(StreamLauncher.StreamLauncherTwo host, Media media, String sourceUrl, int position, Dialog dialog) {
        this.actionId = 8;
        this.target = host;
        this.source = media;
        this.data = sourceUrl;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 6: the context is used for the AppLovin string lookup, the ad SDK calls and every ad
     * listener.
     */
    public ActionClickListener(SeasonStreamsAdapter.SeasonStreamsHolder host, Context mContext, AdPlacement adPlacement, int position, Dialog dialog) {
        this.actionId = 6;
        this.target = host;
        this.source = mContext;
        this.data = adPlacement;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Branch 7 works like branch 6, with movie-streams listener classes and dispatcher constants.
     */
    public ActionClickListener(MovieStreamsAdapter.MovieStreamsHolder host, Context mContext, AdPlacement adPlacement, int position, Dialog dialog) {
        this.actionId = 7;
        this.target = host;
        this.source = mContext;
        this.data = adPlacement;
        this.index = position;
        this.dialog = dialog;
    }

    // Each constructor fixes actionId; the click is dispatched on it.
    @Override
    public final void onClick(View v) {
        // The fields are final and set only in constructors, so each case's casts match what its
        // constructor stored.
        switch (this.actionId) {
            case 0: {
                // Hands all three buttons, the mode and the clicked view to DialogMaker. No dialog
                // is closed in this branch.
                DialogMaker.handleRadioSelection(
                        (DialogMaker) this.target,
                        (RadioButton) this.source,
                        (RadioButton) this.data,
                        (RadioButton) this.dialog,
                        this.index,
                        v
                );
                return;
            }

            case 1: {
                PromptAdapter.PromptHolder holder = (PromptAdapter.PromptHolder) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.source;
                int position = this.index;
                String sourceUrl = (String) this.data;
                Dialog dialog = (Dialog) this.dialog;
                // The provider is read again on every click, so a settings change takes effect on
                // the next click without rebuilding the listener.
                String adProvider = holder.outer.settingsManager.getSettings().getAdProvider();

                // Names are matched exactly with "X".equals(adProvider), so a null or unknown
                // provider calls no ad method and only the dismiss below runs.
                if ("Vungle".equals(adProvider)) {
                    holder.showVungleAd(episode, position, sourceUrl);
                } else if ("AppNext".equals(adProvider)) {
                    holder.showAppNextAd(episode, position, sourceUrl);
                } else if ("Ironsource".equals(adProvider)) {
                    holder.showIronSourceAd(episode, position, sourceUrl);
                } else if ("StartApp".equals(adProvider)) {
                    // The shared StartApp instance on the outer object shows the ad, and
                    // AdDisplayCallback2 receives holder, URL, episode and position.
                    holder.outer.startAppAd.showAd(
                            new AdDisplayCallback2(holder, sourceUrl, episode, position)
                    );
                } else if ("UnityAds".equals(adProvider)) {
                    holder.showUnityAd(episode, position, sourceUrl);
                } else if ("Admob".equals(adProvider)) {
                    holder.showAdmobAd(episode, position, sourceUrl);
                } else if ("Facebook".equals(adProvider)) {
                    holder.showFacebookAd(episode, position, sourceUrl);
                } else if ("Appodeal".equals(adProvider)) {
                    // Shows a rewarded video on the outer context cast to BaseActivity, then
                    // registers AppodealRewardListener with the playback values.
                    Appodeal.show((BaseActivity) holder.outer.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(
                            new AppodealRewardListener(holder, sourceUrl, episode, position)
                    );
                } else if ("Auto".equals(adProvider)) {
                    // nextInt(8) returns 0 to 7, so each of the seven cases below and default
                    // (AdMob, on 7) has a 1 in 8 chance.
                    int choice = new Random().nextInt(8);
                    switch (choice) {
                        case 0:
                            holder.outer.startAppAd.showAd(
                                    new AdDisplayCallback2(holder, sourceUrl, episode, position)
                            );
                            break;
                        case 1:
                            holder.showUnityAd(episode, position, sourceUrl);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) holder.outer.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(
                                    new AppodealRewardListener(holder, sourceUrl, episode, position)
                            );
                            break;
                        case 3:
                            holder.showFacebookAd(episode, position, sourceUrl);
                            break;
                        case 4:
                            holder.showVungleAd(episode, position, sourceUrl);
                            break;
                        case 5:
                            holder.showAppNextAd(episode, position, sourceUrl);
                            break;
                        case 6:
                            holder.showIronSourceAd(episode, position, sourceUrl);
                            break;
                        default:
                            holder.showAdmobAd(episode, position, sourceUrl);
                            break;
                    }
                }
                // Runs after every provider branch, including no match, right after the ad call
                // starts and before any ad callback fires.
                dialog.dismiss();
                return;
            }

            case 2: {
                MediaDetailsAdapter.MediaDetailsHolder holder = (MediaDetailsAdapter.MediaDetailsHolder) this.target;
                Media movie = (Media) this.source;
                String sourceUrl = (String) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // Throws NullPointerException at this point if the target is null.
                Objects.requireNonNull((Object) holder);
                String title = movie.getTitle();
                String backdropPath = movie.getBackdropPath();
                // The player Intent uses the outer context of the holder, which also starts the
                // activity below.
                Intent intent = new Intent(holder.outer.context, EasyPlexMainPlayer.class);
                String idOrName = movie.getId();
                // The media key is built from the movie id, the "streaming" type, backdrop, URL,
                // title and position. Every other argument is null or zero.
                intent.putExtra(
                        "easyplex_media_key",
                        MediaSourceFactory.create(
                                idOrName, null, null, "streaming",
                                backdropPath, sourceUrl, title,
                                null, null, null, null, null, null,
                                null, null, null, null, position, null,
                                null, null, 0, 0, null, null, 0.0f
                        )
                );
                // The whole Media object is attached as well, under "movie".
                intent.putExtra("movie", movie);
                holder.outer.context.startActivity(intent);
                // hide() keeps the dialog instance, unlike the dismiss() used by the ad branches.
                dialog.hide();
                return;
            }

            case 3: {
                DetailsNavigator.LatestEpisodesHolder2 holder = (DetailsNavigator.LatestEpisodesHolder2) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.source;
                String sourceUrl = (String) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // All playback work is delegated to the holder.
                holder.playEpisode(episode, sourceUrl, position);
                dialog.hide();
                return;
            }

            case 4: {
                MovieDetailsActivity holder = (MovieDetailsActivity) this.target;
                Media movie = (Media) this.source;
                int position = this.index;
                String sourceUrl = (String) this.data;
                Dialog dialog = (Dialog) this.dialog;
                // position must be a valid index into the movie's genre sources, or get throws
                // IndexOutOfBoundsException.
                GenreSource genre = movie.getGenreSources().get(position);
                // The host's currentMedia is passed along with the clicked movie.
                holder.playStream(movie, position, holder.currentMedia, sourceUrl, genre);
                dialog.hide();
                return;
            }

            case 5: {
                MovieNotificationLaunchActivity holder = (MovieNotificationLaunchActivity) this.target;
                Media movie = (Media) this.source;
                int position = this.index;
                String sourceUrl = (String) this.data;
                Dialog dialog = (Dialog) this.dialog;
                // This is the same lookup as branch 4, so the same index range applies.
                GenreSource genre = movie.getGenreSources().get(position);
                holder.playStream(movie, position, holder.currentMedia, sourceUrl, genre);
                dialog.hide();
                return;
            }

            case 6: {
                SeasonStreamsAdapter.SeasonStreamsHolder holder = (SeasonStreamsAdapter.SeasonStreamsHolder) this.target;
                Context context = (Context) this.source;
                AdPlacement placement = (AdPlacement) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // The provider is read on each click, as in branch 1, but it also decides AppLovin
                // by resource string.
                String adProvider = holder.outer.settingsManager.getSettings().getAdProvider();

                // AppLovin is matched against a string resource rather than a literal, so it needs
                // the context.
                if (context.getString(R.string.applovin).equals(adProvider)) {
                    // The ad is shown first and the listener is set right after on the shared
                    // AppLovin interstitial.
                    holder.outer.appLovinInterstitial.showAd();
                    holder.outer.appLovinInterstitial.setListener(
                            new AppLovinAdListener(holder, placement, position, context)
                    );
                } else if ("Vungle".equals(adProvider)) {
                    // Both Vungle calls use the placement id from settings. The load uses a
                    // listener that takes only the holder, and the play call gets the playback
                    // values.
                    Vungle.loadAd(
                            holder.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new NullAdLoadListener(holder)
                    );
                    Vungle.playAd(
                            holder.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new AdConfig(),
                            new RewardEndListener(holder, placement, position, context)
                    );
                } else if ("Ironsource".equals(adProvider)) {
                    // Loads an IronSource interstitial and registers a listener that holds holder,
                    // placement, position and context.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(
                            new IronSourceInterstitialListener(holder, placement, position, context)
                    );
                } else if ("AppNext".equals(adProvider)) {
                    // A new AppNext interstitial is created on each click with the placement id
                    // from settings.
                    Interstitial inter = new Interstitial(context, holder.outer.settingsManager.getSettings().getAppNextPlacementId());
                    inter.loadAd();
                    inter.showAd();
                    // The loaded, opened, clicked and error callbacks are shared SEASON_STREAMS
                    // constants. Only the close callback is built per click with the playback
                    // values.
                    inter.setOnAdLoadedCallback(AdLoadedDispatcher.SEASON_STREAMS);
                    inter.setOnAdOpenedCallback(AdOpenedDispatcher.SEASON_STREAMS);
                    inter.setOnAdClickedCallback(AppnextClickAction.SEASON_STREAMS);
                    inter.setOnAdClosedCallback(
                            new AppnextCloseListener(holder, placement, position, context)
                    );
                    inter.setOnAdErrorCallback(AdErrorNotifier.SEASON_STREAMS);
                } else if ("StartApp".equals(adProvider)) {
                    holder.outer.startAppAd.showAd(
                            new StartAppListener(holder, placement, position, context)
                    );
                } else if ("UnityAds".equals(adProvider)) {
                    // Shows only when Unity reports it is ready. The cast needs the context to be
                    // an EasyPlexMainPlayer, or it throws ClassCastException.
                    if (UnityAds.isReady()) {
                        UnityAds.show(
                                (EasyPlexMainPlayer) context,
                                "rewardedVideo",
                                new UnityShowListener(holder)
                        );
                    }
                    // Added whether or not the ad was shown above, and it carries placement,
                    // position and context.
                    UnityAds.addListener(
                            new UnityAdsCallback(holder, placement, position, context)
                    );
                } else if ("Admob".equals(adProvider)) {
                    // A fresh AdRequest is made for each click. AdmobLoadListener receives the
                    // load result together with the playback values.
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            context,
                            holder.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                            request,
                            new AdmobLoadListener(holder, context, placement, position)
                    );
                } else if ("Facebook".equals(adProvider)) {
                    // A new Facebook interstitial is created on each click with the id from
                    // settings.
                    com.facebook.ads.InterstitialAd interstitialAd =
                            new com.facebook.ads.InterstitialAd(
                                    context,
                                    holder.outer.settingsManager.getSettings().getFacebookInterstitialId()
                            );
                    // The listener also holds the ad instance itself, not just the playback
                    // values.
                    FacebookDismissListener fbListener =
                            new FacebookDismissListener(
                                    holder, interstitialAd, placement, position, context
                            );
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(fbListener)
                                    .build()
                    );
                } else if ("Appodeal".equals(adProvider)) {
                    // This branch only registers interstitial callbacks with the playback values.
                    Appodeal.setInterstitialCallbacks(
                            new AppodealDismissListener(holder, context, placement, position)
                    );
                }
                // Dismisses after any provider branch, including no match, as branch 1 does.
                dialog.dismiss();
                return;
            }

            case 7: {
                MovieStreamsAdapter.MovieStreamsHolder holder = (MovieStreamsAdapter.MovieStreamsHolder) this.target;
                Context context = (Context) this.source;
                AdPlacement placement = (AdPlacement) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // Provider selection mirrors branch 6 but uses the movie-streams listener classes.
                String adProvider = holder.outer.settingsManager.getSettings().getAdProvider();

                if (context.getString(R.string.applovin).equals(adProvider)) {
                    holder.outer.appLovinInterstitial.showAd();
                    holder.outer.appLovinInterstitial.setListener(
                            new AppLovinInterstitialListener(holder, placement, position, context)
                    );
                } else if ("Vungle".equals(adProvider)) {
                    Vungle.loadAd(
                            holder.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new VungleLoadListener2(holder)
                    );
                    Vungle.playAd(
                            holder.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new AdConfig(),
                            new RewardedAdListener(holder, placement, position, context)
                    );
                } else if ("Ironsource".equals(adProvider)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(
                            new IronSourceListener2(holder, placement, position, context)
                    );
                } else if ("AppNext".equals(adProvider)) {
                    // Unlike branch 6, the interstitial is built on the holder's outer context
                    // rather than on the stored context.
                    Interstitial inter = new Interstitial(
                            holder.outer.context,
                            holder.outer.settingsManager.getSettings().getAppNextPlacementId()
                    );
                    inter.loadAd();
                    inter.showAd();
                    // These shared callbacks are MOVIE_STREAMS constants, and the close callback
                    // is again built per click.
                    inter.setOnAdLoadedCallback(AdLoadedDispatcher.MOVIE_STREAMS);
                    inter.setOnAdOpenedCallback(AdOpenedDispatcher.MOVIE_STREAMS);
                    inter.setOnAdClickedCallback(AppnextClickAction.MOVIE_STREAMS);
                    inter.setOnAdClosedCallback(
                            new AppnextCloseListener(holder, placement, position, context)
                    );
                    inter.setOnAdErrorCallback(AdErrorNotifier.MOVIE_STREAMS);
                } else if ("StartApp".equals(adProvider)) {
                    holder.outer.startAppAd.showAd(
                            new StartAppDisplayListener2(holder, placement, position, context)
                    );
                } else if ("UnityAds".equals(adProvider)) {
                    // Same readiness check and EasyPlexMainPlayer cast as branch 6.
                    if (UnityAds.isReady()) {
                        UnityAds.show(
                                (EasyPlexMainPlayer) context,
                                "rewardedVideo",
                                new UnityShowListener(holder)
                        );
                    }
                    UnityAds.addListener(
                            new UnityAdsListener2(holder, placement, position, context)
                    );
                } else if ("Admob".equals(adProvider)) {
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            context,
                            holder.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                            request,
                            new AdmobLoadListener2(holder, context, placement, position)
                    );
                } else if ("Facebook".equals(adProvider)) {
                    com.facebook.ads.InterstitialAd interstitialAd =
                            new com.facebook.ads.InterstitialAd(
                                    context,
                                    holder.outer.settingsManager.getSettings().getFacebookInterstitialId()
                            );
                    FacebookTaskListener fbListener =
                            new FacebookTaskListener(
                                    holder, interstitialAd, placement, position, context
                            );
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(fbListener)
                                    .build()
                    );
                } else if ("Appodeal".equals(adProvider)) {
                    Appodeal.setInterstitialCallbacks(
                            new AppodealInterstitialListener2(holder, context, placement, position)
                    );
                }
                // Dismisses after any provider branch, including no match.
                dialog.dismiss();
                return;
            }

            case 8: {
                StreamLauncher.StreamLauncherTwo holder = (StreamLauncher.StreamLauncherTwo) this.target;
                Media movie = (Media) this.source;
                String episodeLabel = (String) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // Streams with the outer context, the movie, the stored label and the position.
                CastHelper.startStream(
                        holder.outer.context,
                        movie,
                        episodeLabel,
                        position
                );
                dialog.hide();
                return;
            }

            case 9: {
                StreamLauncher.StreamLauncherTwo holder = (StreamLauncher.StreamLauncherTwo) this.target;
                Media movie = (Media) this.source;
                int position = this.index;
                GenreSource genreSource = (GenreSource) this.data;
                Dialog dialog = (Dialog) this.dialog;
                // The URL comes from the movie's genre source at position, while the GenreSource
                // from the constructor is passed separately as the last argument.
                String code = movie.getGenreSources().get(position).getUrl();
                CastHelper.startStreamWithUrl(
                        holder.outer.context,
                        code,
                        movie,
                        holder.outer.playbackSettings,
                        genreSource
                );
                dialog.hide();
                return;
            }

            case 10: {
                EpisodeSourcesHandler holder = (EpisodeSourcesHandler) this.target;
                SeasonInfo seasonInfo = (SeasonInfo) this.source;
                ArrayList sources = (ArrayList) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // Throws NullPointerException at this point if the target is null.
                Objects.requireNonNull((Object) holder);
                // The first placement (the episode the sheet is for) starts a stream on sources[position].
                // With no placements, nothing starts and the dialog is not hidden.
                Iterator iterator = seasonInfo.getPlacements().iterator();
                if (iterator.hasNext()) {
                    AdPlacement placement = (AdPlacement) iterator.next();
                    // sources must hold QualityOption entries, and position must be a valid index
                    // into it.
                    String url = ((QualityOption) sources.get(position)).url;
                    // The series holder's outer object and its playbackSettings supply the
                    // playback context.
                    CastHelper.startEpisodeStreamWithUrl(
                            holder.seriesHolder.outer,
                            url,
                            placement,
                            holder.seriesHolder.outer.playbackSettings
                    );
                    dialog.hide();
                }
                return;
            }

            case 11: {
                StreamingetailsActivity holder = (StreamingetailsActivity) this.target;
                Media movie = (Media) this.source;
                String episodeLabel = (String) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // The host does all playback, and then the dialog is hidden.
                holder.startStreamFromDialog(movie, episodeLabel, position);
                dialog.hide();
                return;
            }

            case 12: {
                SeasonPageLoader holder = (SeasonPageLoader) this.target;
                ArrayList sources = (ArrayList) this.source;
                Media movie = (Media) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // The URL always comes from the first source whatever the position, so an empty
                // list throws IndexOutOfBoundsException.
                String url = ((QualityOption) sources.get(0)).url;
                // position picks the GenreSource, not the stream URL.
                GenreSource genreSource = movie.getGenreSources().get(position);
                // The context and playbackSettings are reached through holder.binder.outer.outer.
                CastHelper.startStreamWithUrl(
                        holder.binder.outer.outer.context,
                        url,
                        movie,
                        holder.binder.outer.outer.playbackSettings,
                        genreSource
                );
                dialog.hide();
                return;
            }

            case 13: {
                FirstHandler holder = (FirstHandler) this.target;
                SeasonInfo seasonInfo = (SeasonInfo) this.source;
                History model = (History) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // Reads placement 0's quality at position, so empty placements or an out-of-range
                // position throw before playback.
                int season = seasonInfo.getPlacements().get(0).getQualities().get(position).getSeasonNumber();
                // A static call on SeasonHolder that receives the handler's outer object.
                SeasonLoader.SeasonHolder.playFromFirstRow(
                        holder.outer,
                        seasonInfo,
                        model,
                        position,
                        season
                );
                dialog.hide();
                return;
            }

            default: {
                // Reached only by actionId 14, since the constructors set no other value.
                SecondHandler holder = (SecondHandler) this.target;
                SeasonInfo seasonInfo = (SeasonInfo) this.source;
                History model = (History) this.data;
                int position = this.index;
                Dialog dialog = (Dialog) this.dialog;
                // The season number is read the same way as in branch 13, with the same index
                // limits.
                int season = seasonInfo.getPlacements().get(0).getQualities().get(position).getSeasonNumber();
                SeasonLoader.SeasonHolder.playFromSecondRow(
                        holder.outer,
                        seasonInfo,
                        model,
                        position,
                        season
                );
                dialog.hide();
                return;
            }
        }
    }
}
