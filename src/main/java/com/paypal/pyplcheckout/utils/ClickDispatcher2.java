/*
 * Routes a click from one of many screens, list rows, dialogs and player menus to the action that
 * screen needs. Each constructor stores a fixed mode number with three arguments, and onClick
 * later casts those arguments back to the constructor's types to run that mode's branch or private
 * helper. The actions fall into a few families: gating playback behind premium, subscription and
 * ad settings; running payment requests with results handed back on the main thread; background
 * list edits that close a dialog and refresh a row; and showing an ad from whichever network the
 * settings name before continuing with a media item. Nothing is shared between clicks apart from
 * the final fields, the settings objects read through the targets, and the ad networks' static
 * state.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.criteo.publisher.RewardedVideoEnd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.plans.Plan;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieVunglePlayListener;
import com.ixbemex.dutafilk21.ui.payment.Payment;
import com.ixbemex.dutafilk21.ui.payment.PaymentPaypal;
import com.ixbemex.dutafilk21.ui.payment.PaymentStripe;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.MediaAdEndListener;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Random;

import actions.PopupMenuListener;

import history.AnimesAdapter;
import history.HistoryAdapter;
import adapters.HistoryCallback;
import history.ListAdapter;
import history.ListAdapter2;
import adapters.ListAdapter2Callback;
import adapters.ListAdapterCallback;
import history.SeriesListAdapter;
import history.StreamAdapter;

import app.ads.AdErrorToast;
import app.ads.ClosedAdAction;
import adcallbacks.InterstitialClickedCallbacks;
import adcallbacks.InterstitialLoadedCallbacks;
import adcallbacks.InterstitialOpenedCallbacks;
import app.ads.LatestEpisodesAdapter;
import app.ads.LatestEpisodesRewardListener;
import app.ads.LatestEpisodesRewardedCallbacks;
import adcallbacks.LatestEpisodesStartAppListener;

import ads.ActionClickListener;
import ads.AdClickedNotifier;
import ads.AdErrorNotifier;
import ads.AppnextAdLoadedHandler;
import ads.AppnextAdOpenedHandler;
import ads.DialogClickListener;

import callbacks.VideoListener;

import config.PaymentConfig;

import consumers.PaypalResultConsumer;
import consumers.StripeResultConsumer;

import downloads.DownloadObserver;
import downloadlist.DownloadAdapter;

import genres.GenresAdapter;

import listeners.RestartListener;

import com.ixbemex.dutafilk21.data.model.genres.Genre;

import moviead.AppLovinRewardListener;
import moviead.AppodealRewardListener;
import moviead.IronSourceRewardListener;
import moviead.RewardClosedListener;
import moviead.VungleRewardListener;

import paymentui.DefaultSuccessConsumer;
import account.AccountFragment;
import paymentui.PaypalSuccessConsumer;
import paymentui.StripeSuccessConsumer;

import plans.PlansAdapter;

import ads2.AdHost;
import playeradapters.AdMobInterstitialListener;
import ads2.AdsManager;
import ads2.AppLovinMediaListener;
import ads2.AppnextAdLoadedListener;
import ads2.AppnextAdOpenedListener;
import ads2.AppnextClickAction;
import playeradapters.AppnextErrorAction;
import ads2.AppodealCloseListener;
import ads2.AppodealInterstitialListener2;
import ads2.DialogDismissListener;
import ads2.FacebookInterstitialListener;
import ads2.InterstitialLoadCallback;
import playeradapters.HostAppnextClickedCallback;
import playeradapters.HostAppnextLoadedCallback;
import playeradapters.HostAppnextOpenedCallback;
import playeradapters.HostAppodealCallbacks;
import playeradapters.HostFacebookListener;
import playeradapters.HostIronSourceListener;
import ads2.MaxAdHiddenListener;
import ads2.UnityAdListener;
import ads2.AdLoadListener;
import ads2.AdEndListener;
import ads2.InterstitialAdListener2;
import playeradapters.IronSourceInterstitialListener;
import ads2.MediaAdsAdapter;
import ads2.AppodealInterstitialListener;
import playeradapters.MediaIronSourceListener;
import ads2.NullAdListener;
import ads2.RewardMediaEndListener;
import ads2.SettingsAdapter;
import playeradapters.SettingsIronSourceListener;
import ads2.NoOpAdListener;
import ads2.MediaRewardAdListener;
import playeradapters.StartAppAdHostListener;
import ads2.StartAppDisplayListener;
import ads2.StartAppDisplayListener3;
import ads2.StartAppMediaListener;
import ads2.UnityMediaListener;
import ads2.UnityShowListener;
import ads2.ViewActionListener;
import playeradapters.VungleAdListener;
import playeradapters.VungleLoadListener;

import player.callbacks.PlayerAdErrorListener;
import player.callbacks.PlayerAdLoadListener;
import playerads.PlayerAdmobLoadCallback;
import playerads.PlayerFacebookListener;
import player.callbacks.IronSourceAdListener;
import player.callbacks.AppLovinAdListener;
import playerads.PlayerStartAppListener;
import player.callbacks.UnityAdsPlayListener;

import app.player.PlayerController;

import repositories.DownloadRepository;
import repository.WatchlistService;

import streamingads.AppLovinRewardListener2;
import streamingads.AppodealRewardListener2;
import streamingads.IronSourceRewardListener2;
import streamingads.StartAppRewardListener;

import tasks.RefreshRunnable;

import util.AdsReporter;

// One click listener shared by many screens; mode picks the handler, the three objects are its arguments.
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Each constructor writes its own value from 0 to 23, and that
     * pairing of mode with the runtime types of target, payload and extra is what every cast in
     * onClick relies on; a constructor that stored the wrong number would make onClick throw
     * ClassCastException on the first click.
     */
    public final int mode;
    /**
     * The object that owns the action, such as an activity, fragment, list holder or dialog maker,
     * except in mode 3, where it holds the pay button; onClick casts it back according to mode.
     */
    public final Object target;
    /**
     * The item being acted on, such as media, a genre, a payment configuration or a title string;
     * in mode 14 it holds the Context instead, so the order follows each constructor rather than a
     * single scheme.
     */
    public final Object payload;
    /**
     * Usually the dialog to dismiss once the action has started, or a History, Context, Plan,
     * ProgressBar, ImageButton or id string, depending on the constructor.
     */
    public final Object extra;

    /**
     * Mode 0: the whole click is handed to DialogMaker.onProgressTextClick along with the clicked
     * view.
     */
    public ClickDispatcher2(DialogMaker target, TextView payload, ProgressBar extra) {
        mode = 0;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 1: playback gate on the anime details screen, deciding between playing at once,
     * offering the subscribe dialog, or reporting.
     */
    public ClickDispatcher2(AnimeDetailsActivity target, Media payload, History extra) {
        mode = 1;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 2: a row in the download list, with its item and a Context that must also be a
     * BaseActivity for the observer to attach.
     */
    public ClickDispatcher2(DownloadAdapter.DownloadHolder target, DownloadItem payload, Context extra) {
        mode = 2;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 3: the parameter order differs from the field names, so the TextView lands in payload
     * and the Button in target; onClick reads them back in exactly that way.
     */
    public ClickDispatcher2(TextView payload, Button target, ImageButton extra) {
        mode = 3;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Mode 4: choosing a payment provider from the account fragment, with the dialog that offered
     * the choice.
     */
    public ClickDispatcher2(AccountFragment target, PaymentConfig payload, Dialog extra) {
        mode = 4;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 5: a rewarded ad before a latest-episode item opens, driven by the adapter's ad
     * provider setting.
     */
    public ClickDispatcher2(LatestEpisodesAdapter.LatestEpisodesHolder target, LatestEpisodes payload, Dialog extra) {
        mode = 5;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 6: a rewarded ad on the screen launched from a movie notification, driven by the
     * rewarded provider setting.
     */
    public ClickDispatcher2(MovieNotificationLaunchActivity target, Media payload, Dialog extra) {
        mode = 6;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 7: choosing a genre from a dialog shown by a genre list row.
     */
    public ClickDispatcher2(GenresAdapter.GenresHolder target, Genre payload, Dialog extra) {
        mode = 7;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 8: a background popup-menu action for an anime row, after which the menu dialog closes.
     */
    public ClickDispatcher2(AnimesAdapter.AnimesHolder target, Animes payload, Dialog extra) {
        mode = 8;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 9: adds the media to history through the API and refreshes the row shortly afterward.
     */
    public ClickDispatcher2(HistoryAdapter.HistoryHolder target, Media payload, Dialog extra) {
        mode = 9;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 10: the series counterpart of mode 8.
     */
    public ClickDispatcher2(SeriesListAdapter.SeriesListHolder target, Series payload, Dialog extra) {
        mode = 10;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 11: removes the media from history through the API, then refreshes the row.
     */
    public ClickDispatcher2(ListAdapter.ListHolder target, Media payload, Dialog extra) {
        mode = 11;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 12: a background action for a stream row, run through a VideoListener.
     */
    public ClickDispatcher2(StreamAdapter.StreamHolder target, Stream payload, Dialog extra) {
        mode = 12;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 13: adds the media to the watchlist and refreshes the row.
     */
    public ClickDispatcher2(ListAdapter2.ListHolder2 target, Media payload, Dialog extra) {
        mode = 13;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 14: the Context arrives in payload and the Plan in extra, the reverse of what the field
     * names suggest.
     */
    public ClickDispatcher2(PlansAdapter.PlanHolder target, Context payload, Plan extra) {
        mode = 14;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 15: an interstitial inside the main player before the next media item, chosen by the
     * general ad provider setting.
     */
    public ClickDispatcher2(EasyPlexMainPlayer target, Media payload, Dialog extra) {
        mode = 15;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 16: the settings-menu variant of the player interstitial flow.
     */
    public ClickDispatcher2(SettingsAdapter.SettingsHolder target, Media payload, Dialog extra) {
        mode = 16;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 17: the media-list variant of the player interstitial flow; it also accepts "Auto".
     */
    public ClickDispatcher2(MediaAdsAdapter.MediaViewHolder target, Media payload, Dialog extra) {
        mode = 17;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 18: the host-list variant of the player interstitial flow; it has no "Auto" branch.
     */
    public ClickDispatcher2(AdHost.ViewHolder target, Media payload, Dialog extra) {
        mode = 18;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 19: handled by showAdByNetwork.
     */
    public ClickDispatcher2(AdsManager.AdsViewHolder target, Media payload, Dialog extra) {
        mode = 19;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 20: the same playback gate as mode 1, for the series details screen.
     */
    public ClickDispatcher2(SerieDetailsActivity target, Media payload, History extra) {
        mode = 20;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 21: handled by selectPaymentProvider, which is mode 4 without a fallback provider.
     */
    public ClickDispatcher2(SettingsActivity target, PaymentConfig payload, Dialog extra) {
        mode = 21;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 22: the two Strings are the stream title in payload and the stream id in extra, as
     * shareStream reads them.
     */
    public ClickDispatcher2(StreamingetailsActivity target, String payload, String extra) {
        mode = 22;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 23 shares its target type with mode 22, but the Media and Dialog arguments select this
     * overload at compile time; onClick reaches it through the default branch.
     */
    public ClickDispatcher2(StreamingetailsActivity target, Media payload, Dialog extra) {
        mode = 23;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Runs the action for this listener's mode. The work either finishes here (visibility changes,
     * starting an activity) or starts something asynchronous and returns before it completes
     * (payment requests, ad loads, Rx work).
     */
    @Override
    public final void onClick(View view) {
        // No case label is written for mode 23, so it and any other unlisted value go to the
        // default branch, showRewardedAd.
        switch (mode) {
            case 0:
                // The clicked view is passed on along with the stored text and progress bar, so
                // DialogMaker can tell which view fired.
                DialogMaker.onProgressTextClick((DialogMaker) target, (TextView) payload, (ProgressBar) extra, view);
                break;
            case 1: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) target;
                Media media = (Media) payload;
                History history = (History) extra;
                // Fails with NullPointerException here, before any preference is read, if the
                // activity is missing.
                Objects.requireNonNull(animeDetailsActivity);
                // The branches are tested in order. For example, premium 1 with subscription 1
                // tracks and plays; premium 0, ads required 1 and subscription 0 opens the dialog;
                // premium 0 with ads required 0 plays; premium 0, ads required 1 and subscription
                // 1 plays through the fourth branch; premium 1 with subscription 0 falls through
                // to the report.
                if (media.getPremium() == 1 && animeDetailsActivity.userPrefs.get().getSubscriptionState() == 1) {
                    // Play video
                    animeDetailsActivity.playbackTracker.track();
                    // Tracking is done only in this premium-subscriber branch, always before
                    // startPlayer; the other play branches skip it.
                    animeDetailsActivity.startPlayer(history, media);
                } else if (animeDetailsActivity.adSettings.get().getAdsRequired() == 1
                        && media.getPremium() != 1 && animeDetailsActivity.userPrefs.get().getSubscriptionState() == 0) {
                    // A fresh dialog is built on every click in this branch, so each click that
                    // reaches it shows a new subscribe dialog.
                    Dialog dialog = new Dialog(animeDetailsActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // Not cancelable, so the back key and outside touches leave it open; only its
                    // own buttons move the user on.
                    dialog.setCancelable(false);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Starts from the window's current attributes so that only gravity, width and
                    // height are overridden below.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    //unlock pro
                    View btnGoPro = dialog.findViewById(R.id.text_view_go_pro);
                    // The go-pro button gets the activity and this dialog, so its handler can act
                    // on both.
                    btnGoPro.setOnClickListener(new ActionClickListener(animeDetailsActivity, dialog));
                    //unlock watch ads
                    View btnUnlockWatchAds = dialog.findViewById(R.id.view_watch_ads_to_play);
                    // The watch-ads button is given the same history, media and dialog this branch
                    // holds, so that path has the values the play branches pass to startPlayer.
                    btnUnlockWatchAds.setOnClickListener(new DialogClickListener(animeDetailsActivity, history, media, dialog));
                    View btnRestart = dialog.findViewById(R.id.restartApp);
                    // RestartListener receives the activity and the value 1.
                    btnRestart.setOnClickListener(new RestartListener(animeDetailsActivity, 1));
                    View btnClose = dialog.findViewById(R.id.bt_close);
                    // The close button's handler receives this dialog and the value 2; mode 20
                    // uses the same class with 23 and mode 14 with 11 and 12.
                    btnClose.setOnClickListener(new DialogDismissListener(dialog, 2));
                    // show() comes first so that a window exists and is displayed before the
                    // layout below is set.
                    dialog.show();
                    // Applying the copied attributes after show() makes the bottom-anchored,
                    // full-size layout take effect on the displayed window.
                    dialog.getWindow().setAttributes(lp);
                } else if (animeDetailsActivity.adSettings.get().getAdsRequired() == 0 && media.getPremium() == 0) {
                    // Play video
                    animeDetailsActivity.startPlayer(history, media);
                } else if (animeDetailsActivity.userPrefs.get().getSubscriptionState() == 1 && media.getPremium() == 0) {
                    // Play video
                    animeDetailsActivity.startPlayer(history, media);
                } else {
                    // Reached when none of the four conditions hold, for example premium 1 with
                    // subscription 0, or a premium value other than 0 or 1 combined with ads
                    // required 0.
                    AdsReporter.report(animeDetailsActivity);
                }
                break;
            }
            case 2: {
                DownloadAdapter.DownloadHolder downloadHolder = (DownloadAdapter.DownloadHolder) target;
                DownloadItem item = (DownloadItem) payload;
                Context context = (Context) extra;
                // The repository comes from the holder's adapter, so all rows share one data
                // source.
                DownloadRepository repo = downloadHolder.adapter.repository;
                // The download id is kept as a string and must be a decimal integer; "42" becomes
                // 42, while a non-numeric id throws NumberFormatException before any lookup.
                int id = Integer.parseInt(item.info.id);
                // The observer is bound to the Context cast to BaseActivity, so the lookup follows
                // that activity's lifecycle; a Context of another type fails the cast.
                repo.downloadDao.getDownload(id).observe((BaseActivity) context, new DownloadObserver(downloadHolder, context, item));
                break;
            }
            case 3: {
                TextView showCameraPreviewTextButton = (TextView) this.payload;
                Button showPayNowButton = (Button) target;
                ImageButton closePaymentScreenButton = (ImageButton) extra;
                // Reveals the text button and hides both the pay button and the close button in a
                // single click, without removing either of them.
                showCameraPreviewTextButton.setVisibility(View.VISIBLE);
                showPayNowButton.setVisibility(View.GONE);
                closePaymentScreenButton.setVisibility(View.GONE);
                break;
            }
            case 4: {
                AccountFragment paymentScreen = (AccountFragment) target;
                PaymentConfig paymentConfig = (PaymentConfig) payload;
                Dialog dialog = (Dialog) extra;
                Objects.requireNonNull(paymentScreen);
                // The null and empty checks run before equals, and the match is exact and
                // case-sensitive: "paypal" takes this branch, while "PayPal" or an empty provider
                // reaches the else branch.
                if (paymentConfig.getProvider() != null && !paymentConfig.getProvider().isEmpty() && paymentConfig.getProvider().equals("paypal")) {
                    // The request is subscribed on the IO scheduler and its result is delivered on
                    // the main thread, where the consumer can touch the fragment's views.
                    paymentScreen.paymentRepository.paypalRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalSuccessConsumer(paymentScreen));
                } else if (paymentConfig.getProvider() != null && !paymentConfig.getProvider().isEmpty() && paymentConfig.getProvider().equals("stripe")) {
                    // Same scheduling as the PayPal branch, but uses the Stripe request and its
                    // own consumer.
                    paymentScreen.paymentRepository.stripeRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripeSuccessConsumer(paymentScreen));
                } else {
                    // Any other provider value still sends the PayPal request, with a different
                    // consumer from the explicit "paypal" branch.
                    paymentScreen.paymentRepository.paypalRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSuccessConsumer(paymentScreen));
                }
                // The dialog closes right after subscribing, without waiting for the request's
                // result.
                dialog.dismiss();
                break;
            }
            case 5: {
                LatestEpisodesAdapter.LatestEpisodesHolder latestEpisodesHolder = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                LatestEpisodes episode = (LatestEpisodes) payload;
                Dialog dialog2 = (Dialog) extra;
                // Provider names are compared case-sensitively; only AppLovin is taken from a
                // string resource, and the others are literals such as "Vungle". A null value
                // matches no branch, because equals is always called on the non-null side.
                String typeAds = latestEpisodesHolder.adapter.settings.get().getAdProvider();
                if (latestEpisodesHolder.adapter.context.getString(R.string.applovin).equals(typeAds)) {
                    LatestEpisodesAdapter adapter = latestEpisodesHolder.adapter;
                    // A new rewarded instance is fetched for the configured AppLovin id and stored
                    // on the adapter, replacing any earlier one, before the load starts.
                    adapter.maxRewarded = MaxRewardedAd.getInstance(adapter.settings.get().getApplovinId(),
                            (BaseActivity) latestEpisodesHolder.adapter.context);
                    latestEpisodesHolder.adapter.maxRewarded.loadAd();
                    // showAd runs only if the ad is already ready once loadAd has been called;
                    // otherwise nothing is shown on this click.
                    if (latestEpisodesHolder.adapter.maxRewarded.isReady()) {
                        latestEpisodesHolder.adapter.maxRewarded.showAd();
                    }
                    // The listener is attached after the show attempt, and it carries the holder
                    // and episode for the callbacks that follow.
                    latestEpisodesHolder.adapter.maxRewarded.setListener(new LatestEpisodesRewardListener(latestEpisodesHolder, episode));
                } else if ("Vungle".equals(typeAds)) {
                    latestEpisodesHolder.showVungle(episode);
                } else if ("Ironsource".equals(typeAds)) {
                    latestEpisodesHolder.showIronSource(episode);
                } else if ("AppNext".equals(typeAds)) {
                    latestEpisodesHolder.showAppnext(episode);
                } else if ("StartApp".equals(typeAds)) {
                    latestEpisodesHolder.adapter.startAppAd.showAd(new LatestEpisodesStartAppListener(latestEpisodesHolder, episode));
                } else if ("UnityAds".equals(typeAds)) {
                    latestEpisodesHolder.showUnity(episode);
                } else if ("Admob".equals(typeAds)) {
                    latestEpisodesHolder.showAdmob(episode);
                } else if ("Facebook".equals(typeAds)) {
                    latestEpisodesHolder.showFacebook(episode);
                } else if ("Appodeal".equals(typeAds)) {
                    // Shows an Appodeal rewarded video on the adapter's context cast to
                    // BaseActivity, then registers callbacks that carry this episode.
                    Appodeal.show((BaseActivity) latestEpisodesHolder.adapter.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new LatestEpisodesRewardedCallbacks(latestEpisodesHolder, episode));
                } else {
                    if ("Auto".equals(typeAds)) {
                        // A new Random is created on each click, so each "Auto" click draws its
                        // own network.
                        Random random = new Random();
                        // Values 0 to 7 each map to one network: StartApp, Unity, Appodeal,
                        // Facebook, Vungle, Appnext, IronSource and AdMob, in that order.
                        int s = random.nextInt(8);
                        // The draw 7 has no case label and reaches AdMob through the default
                        // branch.
                        switch (s) {
                            case 0:
                                latestEpisodesHolder.adapter.startAppAd.showAd(new LatestEpisodesStartAppListener(latestEpisodesHolder, episode));
                                break;
                            case 1:
                                latestEpisodesHolder.showUnity(episode);
                                break;
                            case 2:
                                Appodeal.show((BaseActivity) latestEpisodesHolder.adapter.context, Appodeal.REWARDED_VIDEO);
                                Appodeal.setRewardedVideoCallbacks(new LatestEpisodesRewardedCallbacks(latestEpisodesHolder, episode));
                                break;
                            case 3:
                                latestEpisodesHolder.showFacebook(episode);
                                break;
                            case 4:
                                latestEpisodesHolder.showVungle(episode);
                                break;
                            case 5:
                                latestEpisodesHolder.showAppnext(episode);
                                break;
                            case 6:
                                latestEpisodesHolder.showIronSource(episode);
                                break;
                            default:
                                latestEpisodesHolder.showAdmob(episode);
                                break;
                        }
                    }
                }
                // Runs after every branch, including when the provider matched nothing and no ad
                // was started.
                dialog2.dismiss();
                break;
            }
            case 6: {
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) target;
                Media media1 = (Media) payload;
                Dialog dialog3 = (Dialog) extra;
                // This mode reads the rewarded provider setting and compares it with string
                // resources rather than literals.
                String rewardedNetwork = movieNotificationLaunchActivity.settings.get().getRewardedAdProvider();
                if (movieNotificationLaunchActivity.getString(R.string.applovin).equals(rewardedNetwork)) {
                    // AppLovin shows only if the activity's rewarded ad is already ready; the
                    // listener below is attached either way.
                    if (movieNotificationLaunchActivity.maxRewardedAd.isReady()) {
                        movieNotificationLaunchActivity.maxRewardedAd.showAd();
                    }
                    movieNotificationLaunchActivity.maxRewardedAd.setListener(new AppLovinRewardListener(movieNotificationLaunchActivity, media1));
                } else if (movieNotificationLaunchActivity.getString(R.string.vungle).equals(rewardedNetwork)) {
                    // The load and the play are started back to back with the same Vungle id, with
                    // no wait between them in this method.
                    Vungle.loadAd(movieNotificationLaunchActivity.settings.get().getVungleId(), new VungleRewardListener(movieNotificationLaunchActivity));
                    Vungle.playAd(movieNotificationLaunchActivity.settings.get().getVungleId(), new AdConfig(), new MovieVunglePlayListener(movieNotificationLaunchActivity, media1));
                } else if (movieNotificationLaunchActivity.getString(R.string.ironsource).equals(rewardedNetwork)) {
                    // The IronSource rewarded video is shown first and its listener set
                    // afterwards, with the listener carrying this media item.
                    IronSource.showRewardedVideo(movieNotificationLaunchActivity.settings.get().getIronSourceId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(movieNotificationLaunchActivity, media1));
                } else if (movieNotificationLaunchActivity.getString(R.string.appnext).equals(rewardedNetwork)) {
                    // A new Appnext rewarded video is created per click and loadAd is followed at
                    // once by showAd, with every callback attached after both calls.
                    final RewardedVideo rewardedVideo = new RewardedVideo(movieNotificationLaunchActivity, movieNotificationLaunchActivity.settings.get().getAppnextId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    // The loaded, opened and clicked callbacks are shared static instances; only
                    // the closed callback is built per click, because it must carry this media
                    // item.
                    rewardedVideo.setOnAdLoadedCallback(AppnextAdLoadedHandler.movieInstance);
                    rewardedVideo.setOnAdOpenedCallback(AppnextAdOpenedHandler.movieInstance);
                    rewardedVideo.setOnAdClickedCallback(AdClickedNotifier.PLAYER_INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new RewardClosedListener(movieNotificationLaunchActivity, media1));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToast(movieNotificationLaunchActivity));
                    rewardedVideo.setOnVideoEndedCallback(RewardedVideoEnd.NOTIFICATION_MOVIE);
                } else {
                    // The nested chain continues with StartApp, Unity Ads, AdMob, Appodeal,
                    // Facebook and "Auto", each compared against a string resource.
                    if (movieNotificationLaunchActivity.getString(R.string.startapp).equals(rewardedNetwork)) {
                        movieNotificationLaunchActivity.showStartApp(media1);
                    } else if (movieNotificationLaunchActivity.getString(R.string.unityads).equals(rewardedNetwork)) {
                        movieNotificationLaunchActivity.showUnity(media1);
                    } else if (movieNotificationLaunchActivity.getString(R.string.admob).equals(rewardedNetwork)) {
                        movieNotificationLaunchActivity.showAdmob(media1);
                    } else if (movieNotificationLaunchActivity.getString(R.string.appodeal).equals(rewardedNetwork)) {
                        Appodeal.show(movieNotificationLaunchActivity, Appodeal.REWARDED_VIDEO);
                        Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(movieNotificationLaunchActivity, media1));
                    } else if (movieNotificationLaunchActivity.getString(R.string.facebook).equals(rewardedNetwork)) {
                        movieNotificationLaunchActivity.showFacebook(media1);
                    } else if (movieNotificationLaunchActivity.getString(R.string.auto).equals(rewardedNetwork)) {
                        Random random = new Random();
                        // nextInt(4) returns 0 to 3, which pick StartApp, Unity, Appodeal and
                        // Facebook; AdMob is named only in the default label.
                        int s = random.nextInt(4);
                        switch (s) {
                            case 0:
                                movieNotificationLaunchActivity.showStartApp(media1);
                                break;
                            case 1:
                                movieNotificationLaunchActivity.showUnity(media1);
                                break;
                            case 2:
                                Appodeal.show(movieNotificationLaunchActivity, Appodeal.REWARDED_VIDEO);
                                Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(movieNotificationLaunchActivity, media1));
                                break;
                            case 3:
                                movieNotificationLaunchActivity.showFacebook(media1);
                                break;
                            default:
                                movieNotificationLaunchActivity.showAdmob(media1);
                                break;
                        }

                    }
                }
                // Closes the dialog whichever provider branch ran, including when none matched.
                dialog3.dismiss();
                break;
            }
            case 7: {
                GenresAdapter.GenresHolder genresHolder = (GenresAdapter.GenresHolder) target;
                Genre genre = (Genre) payload;
                Dialog dialog4 = (Dialog) extra;
                // Throws NullPointerException early if the holder is missing.
                Objects.requireNonNull(genresHolder);
                // The genre and its name are passed separately; getName is read at the moment of
                // the click.
                genresHolder.selectGenre(genre, genre.getName());
                dialog4.dismiss();
                break;
            }
            case 8: {
                AnimesAdapter.AnimesHolder animesHolder = (AnimesAdapter.AnimesHolder) target;
                Animes animes = (Animes) payload;
                Dialog dialog5 = (Dialog) extra;
                // The popup action runs once on the IO scheduler, and its disposable joins the
                // adapter's disposables so it is cleared along with them; with no observeOn,
                // completion also happens on an IO thread.
                animesHolder.adapter.disposables.add(Completable.fromAction(new PopupMenuListener(animesHolder, animes)).subscribeOn(Schedulers.io()).subscribe());
                dialog5.dismiss();
                break;
            }
            case 9: {
                HistoryAdapter.HistoryHolder historyHolder = (HistoryAdapter.HistoryHolder) target;
                Media media2 = (Media) payload;
                Dialog dialog6 = (Dialog) extra;
                HistoryAdapter historyAdapter = historyHolder.adapter;
                // cache() shares the one result with every subscriber, and the callback receives
                // it on the main thread; the request is keyed only by the media id.
                historyAdapter.apiService.addToHistory(media2.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .cache().subscribe(new HistoryCallback(historyHolder));
                dialog6.dismiss();
                // The refresh is posted 300 ms later on the main looper whether or not the history
                // request has finished.
                new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(historyHolder), 300);
                break;
            }
            case 10: {
                SeriesListAdapter.SeriesListHolder seriesListHolder = (SeriesListAdapter.SeriesListHolder) target;
                Series series = (Series) payload;
                Dialog dialog7 = (Dialog) extra;
                // The series counterpart of mode 8: the same Rx pattern and the same adapter
                // disposables.
                seriesListHolder.adapter.disposables.add(Completable.fromAction(new PopupMenuListener(seriesListHolder, series)).subscribeOn(Schedulers.io()).subscribe());
                dialog7.dismiss();
                break;
            }
            case 11: {
                ListAdapter.ListHolder listHolder = (ListAdapter.ListHolder) target;
                Media media3 = (Media) payload;
                Dialog removeDialog = (Dialog) extra;
                ListAdapter listAdapter = listHolder.adapter;
                // Same scheduling and caching as mode 9, but removes the media id from history and
                // reports through ListAdapterCallback.
                listAdapter.apiService.removeFromHistory(media3.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .cache().subscribe(new ListAdapterCallback(listHolder));
                removeDialog.dismiss();
                // A fixed 300 ms delay, not the request's completion, decides when the row
                // refreshes.
                new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(listHolder), 300);
                break;
            }
            case 12: {
                StreamAdapter.StreamHolder streamHolder = (StreamAdapter.StreamHolder) target;
                Stream s = (Stream) payload;
                Dialog streamMenuDialog = (Dialog) extra;
                // The stream action is wrapped as a Completable on the IO scheduler, and its
                // disposable is tracked by the adapter.
                streamHolder.adapter.disposables.add(Completable.fromAction(new VideoListener(streamHolder, s)).subscribeOn(Schedulers.io()).subscribe());
                streamMenuDialog.dismiss();
                break;
            }
            case 13: {
                ListAdapter2.ListHolder2 listHolder2 = (ListAdapter2.ListHolder2) target;
                Media media4 = (Media) payload;
                Dialog watchlistDialog = (Dialog) extra;
                WatchlistService watchlistService = listHolder2.adapter.watchlist;
                String watchlistMediaId = media4.getId();
                // The watchlist call goes through the adapter's watchlist service, with cache()
                // and main-thread delivery as in modes 9 and 11.
                watchlistService.api.addToWatchlist(watchlistMediaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .cache().subscribe(new ListAdapter2Callback(listHolder2));
                watchlistDialog.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(listHolder2), 300);
                break;
            }
            case 14: {
                PlansAdapter.PlanHolder planHolder = (PlansAdapter.PlanHolder) target;
                Context context1 = (Context) payload;
                Plan plan = (Plan) extra;
                // Exact, case-sensitive matches on "All", "Paypal" and "Stripe"; any other value,
                // including null, makes the click do nothing.
                String paymentMethod = planHolder.adapter.settings.get().getPaymentMethod();
                if ("All".equals(paymentMethod)) {
                    Intent intent = new Intent(context1, Payment.class);
                    // The plan is attached under the key "payment", the key used in all three
                    // branches, so the payment screens can read it back under that name.
                    intent.putExtra("payment", plan);
                    context1.startActivity(intent);
                } else if ("Paypal".equals(paymentMethod)) {
                    // Only a null client id counts as missing here and opens the warning dialog;
                    // any non-null value, even an empty one, starts the PayPal screen.
                    if (planHolder.adapter.settings.get().getPaypalClientId() != null) {
                        Intent intent = new Intent(context1, PaymentPaypal.class);
                        intent.putExtra("payment", plan);
                        context1.startActivity(intent);
                    } else {
                        final Dialog payPalWarningDialog = new Dialog(context1);
                        payPalWarningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        payPalWarningDialog.setContentView(R.layout.dialog_paypal_warning);
                        // Unlike the subscribe dialog, this warning can be dismissed with back or
                        // an outside touch.
                        payPalWarningDialog.setCancelable(true);
                        payPalWarningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(payPalWarningDialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                        View btnGetCode = payPalWarningDialog.findViewById(R.id.bt_getcode);
                        // Both buttons close the warning through DialogDismissListener, with 11
                        // and 12 as their second arguments.
                        btnGetCode.setOnClickListener(new DialogDismissListener(payPalWarningDialog, 11));
                        View btnClose = payPalWarningDialog.findViewById(R.id.bt_close);
                        btnClose.setOnClickListener(new DialogDismissListener(payPalWarningDialog, 12));
                        payPalWarningDialog.show();
                        // As in the subscribe dialog, the wrap-content size is applied only after
                        // the dialog is shown.
                        payPalWarningDialog.getWindow().setAttributes(lp);
                    }
                } else if ("Stripe".equals(paymentMethod)) {
                    Intent intent = new Intent(context1, PaymentStripe.class);
                    intent.putExtra("payment", plan);
                    context1.startActivity(intent);
                }
                break;
            }
            case 15: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                Media nextMedia = (Media) payload;
                Dialog unlockDialog = (Dialog) extra;
                // Mode 15 uses the general ad provider setting, not the rewarded one; AppLovin,
                // StartApp and the nested branches compare against string resources, while Vungle,
                // Ironsource and AppNext compare against literals.
                String interstitialNetwork = easyPlexMainPlayer.settings.get().getAdProvider();
                if (easyPlexMainPlayer.getString(R.string.applovin).equals(interstitialNetwork)) {
                    // The AppLovin interstitial is shown without a readiness check, and the
                    // listener carrying the next media item is set afterwards.
                    easyPlexMainPlayer.maxInterstitial.showAd();
                    easyPlexMainPlayer.maxInterstitial.setListener(new AppLovinAdListener(easyPlexMainPlayer, nextMedia));
                } else if ("Vungle".equals(interstitialNetwork)) {
                    // Loads and plays the Vungle placement id from settings; the play listener
                    // receives the player and the next media item.
                    Vungle.loadAd(easyPlexMainPlayer.settings.get().getVunglePlacementId(), new PlayerAdLoadListener(easyPlexMainPlayer));
                    final AdConfig adConfig = new AdConfig();
                    Vungle.playAd(easyPlexMainPlayer.settings.get().getVunglePlacementId(), adConfig, new MediaAdEndListener(easyPlexMainPlayer, nextMedia));
                } else if ("Ironsource".equals(interstitialNetwork)) {
                    // Only the interstitial load is started here; what happens once it loads is
                    // left to the listener set next.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceAdListener(easyPlexMainPlayer, nextMedia));
                } else if ("AppNext".equals(interstitialNetwork)) {
                    // Appnext is loaded and shown straight away, with shared callbacks for loaded,
                    // opened and clicked, a per-click ClosedAdAction for the next media, and a
                    // shared error listener.
                    final Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settings.get().getAppnextId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(InterstitialLoadedCallbacks.playerInstance);
                    interstitial.setOnAdOpenedCallback(InterstitialOpenedCallbacks.playerInstance);
                    interstitial.setOnAdClickedCallback(InterstitialClickedCallbacks.playerInstance);
                    interstitial.setOnAdClosedCallback(new ClosedAdAction(easyPlexMainPlayer, nextMedia));
                    interstitial.setOnAdErrorCallback(PlayerAdErrorListener.INSTANCE);
                } else if (easyPlexMainPlayer.getString(R.string.startapp).equals(interstitialNetwork)) {
                    // StartApp shows its ad with a listener that carries the player and the next
                    // media item.
                    easyPlexMainPlayer.startAppAd.showAd(new PlayerStartAppListener(easyPlexMainPlayer, nextMedia));
                } else {
                    if (easyPlexMainPlayer.getString(R.string.admob).equals(interstitialNetwork)) {
                        final AdRequest adRequest = new AdRequest.Builder().build();
                        // Builds a default AdMob request and loads an interstitial for the
                        // configured id; the load callback gets the player and next media, since
                        // nothing is shown here directly.
                        InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settings.get().getAdmobId(),
                                adRequest, new PlayerAdmobLoadCallback(easyPlexMainPlayer, nextMedia));
                    } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(interstitialNetwork)) {
                        Appodeal.show(easyPlexMainPlayer, Appodeal.INTERSTITIAL);
                        // The listener is fully qualified because another class named
                        // AppodealInterstitialListener is imported from ads2.
                        Appodeal.setInterstitialCallbacks(new player.callbacks.AppodealInterstitialListener(easyPlexMainPlayer, nextMedia));
                    } else if (easyPlexMainPlayer.getString(R.string.facebook).equals(interstitialNetwork)) {
                        // Fully qualified because the Google InterstitialAd is imported under the
                        // same simple name.
                        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(easyPlexMainPlayer,
                                easyPlexMainPlayer.settings.get().getFacebookId());
                        PlayerFacebookListener interstitialAdListener = new PlayerFacebookListener(easyPlexMainPlayer, interstitialAd, nextMedia);
                        // The Facebook listener is attached through the load config, so it
                        // receives every event from this load.
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
                    } else if (easyPlexMainPlayer.getString(R.string.unityads).equals(interstitialNetwork)) {
                        // Unity Ads shows only if it is ready at the time of the click; the play
                        // listener is stored on the player and registered with UnityAds whether or
                        // not anything was shown.
                        if (UnityAds.isReady()) {
                            UnityAds.show(easyPlexMainPlayer, easyPlexMainPlayer.settings.get().getUnityId(), new UnityShowListener(easyPlexMainPlayer));
                        }
                        easyPlexMainPlayer.unityListener = new UnityAdsPlayListener(easyPlexMainPlayer, nextMedia);
                        UnityAds.addListener(easyPlexMainPlayer.unityListener);
                    }
                }
                // Closes the unlock dialog right after the ad work starts, before any ad callback
                // has run.
                unlockDialog.dismiss();
                break;
            }
            case 16: {
                SettingsAdapter.SettingsHolder settingsHolder = (SettingsAdapter.SettingsHolder) target;
                Media media1 = (Media) payload;
                Dialog dialog = (Dialog) extra;
                ((EasyPlexMainPlayer) settingsHolder.adapter.playerActivity).setAdShowing(true);
                // The provider comes from the adapter's providerSettings; apart from AppLovin it
                // is compared against literal names.
                String typeAds = settingsHolder.adapter.providerSettings.get().getAdProvider();
                // Applovin
                if (settingsHolder.adapter.context.getString(R.string.applovin).equals(typeAds)) {
                    settingsHolder.adapter.maxInterstitial.showAd();
                    settingsHolder.adapter.maxInterstitial.setListener(new AppLovinMediaListener(settingsHolder, media1));
                }
                //Vungle
                else if ("Vungle".equals(typeAds)) {
                    // Loads and plays the Vungle id with a load listener given only the holder and
                    // a play listener given the holder and media.
                    Vungle.loadAd(settingsHolder.adapter.providerSettings.get().getVungleId(), new NoOpAdListener(settingsHolder));
                    final AdConfig adConfig = new AdConfig();
                    Vungle.playAd(settingsHolder.adapter.providerSettings.get().getVungleId(), adConfig, new MediaRewardAdListener(settingsHolder, media1));
                }
                //IronSource
                else if ("Ironsource".equals(typeAds)) {
                    IronSource.loadInterstitial();
                    // Starts an IronSource interstitial load and sets a listener built for the
                    // settings holder and this media.
                    IronSource.setInterstitialListener(new SettingsIronSourceListener(settingsHolder, media1));
                }
                //AppNext
                else if ("AppNext".equals(typeAds)) {
                    // Same pattern as the player's Appnext branch, but with the settings variants
                    // of the shared callbacks and a RewardClosedListener for the closed event.
                    Interstitial interstitial = new Interstitial(settingsHolder.adapter.context, settingsHolder.adapter.providerSettings.get().getAppnextId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextAdLoadedListener.settingsInstance);
                    interstitial.setOnAdOpenedCallback(AppnextAdOpenedListener.settingsInstance);
                    interstitial.setOnAdClickedCallback(AppnextClickAction.settingsInstance);
                    interstitial.setOnAdClosedCallback(new RewardClosedListener(settingsHolder, media1));
                    interstitial.setOnAdErrorCallback(AppnextErrorAction.settingsInstance);
                }
                //StartApp
                else if ("StartApp".equals(typeAds)) {
                    settingsHolder.adapter.startAppAd.showAd(new StartAppDisplayListener3(settingsHolder, media1));
                }
                //UnityAds
                else if ("UnityAds".equals(typeAds)) {
                    // Unity, AdMob and Facebook are delegated to the holder's own methods, each
                    // given the media item.
                    settingsHolder.showUnityAd(media1);
                }
                //Admob
                else if ("Admob".equals(typeAds)) {
                    settingsHolder.loadGoogleAd(media1);
                }
                //Facebook
                else if ("Facebook".equals(typeAds)) {
                    settingsHolder.loadFacebookAd(media1);
                }
                //Appodeal
                else if ("Appodeal".equals(typeAds)) {
                    // For Appodeal, only the interstitial callbacks are set here; nothing in this
                    // branch calls Appodeal.show.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(settingsHolder, media1));
                }
                // Auto
                else if ("Auto".equals(typeAds)) {
                    Random random = new Random();
                    // nextInt(5) returns 0 to 4: 0 StartApp, 1 Unity, 3 Facebook and 4 Appodeal
                    // callbacks, while 2 has no label and loads AdMob through the default branch.
                    int s = random.nextInt(5);
                    switch (s) {
                        case 4:
                            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(settingsHolder, media1));
                            break;
                        case 3:
                            settingsHolder.loadFacebookAd(media1);
                            break;
                        case 1:
                            settingsHolder.showUnityAd(media1);
                            break;
                        case 0:
                            settingsHolder.adapter.startAppAd.showAd(new StartAppDisplayListener3(settingsHolder, media1));
                            break;
                        default:
                            settingsHolder.loadGoogleAd(media1);
                            break;
                    }
                }
                // Dismissed after any branch, including a provider name that matched nothing.
                dialog.dismiss();
                break;
            }
            case 17: {
                MediaAdsAdapter.MediaViewHolder mediaViewHolder = (MediaAdsAdapter.MediaViewHolder) this.target;
                Media media = (Media) payload;
                Dialog dialog2 = (Dialog) extra;
                ((EasyPlexMainPlayer) mediaViewHolder.adapter.playerActivity).setAdShowing(true);
                String interstitialNetwork = mediaViewHolder.adapter.providerSettings.get().getAdProvider();
                // Applovin
                if (mediaViewHolder.adapter.context.getString(R.string.applovin).equals(interstitialNetwork)) {
                    mediaViewHolder.adapter.maxInterstitial.showAd();
                    mediaViewHolder.adapter.maxInterstitial.setListener(new AppLovinMediaListener(mediaViewHolder, media));
                }
                //Vungle
                else if ("Vungle".equals(interstitialNetwork)) {
                    // Vungle here uses the media-list listener classes but the same load-then-play
                    // order.
                    Vungle.loadAd(mediaViewHolder.adapter.providerSettings.get().getVungleId(), new NullAdListener(mediaViewHolder));
                    final AdConfig adConfig = new AdConfig();
                    Vungle.playAd(mediaViewHolder.adapter.providerSettings.get().getVungleId(), adConfig, new RewardMediaEndListener(mediaViewHolder, media));
                }
                //IronSource
                else if ("Ironsource".equals(interstitialNetwork)) {
                    // Checks the adapter before it is passed to the IronSource listener.
                    Objects.requireNonNull(mediaViewHolder.adapter);
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new MediaIronSourceListener(mediaViewHolder.adapter, media));
                }
                //AppNext
                else if ("AppNext".equals(interstitialNetwork)) {
                    final Interstitial interstitial = new Interstitial(mediaViewHolder.adapter.context, mediaViewHolder.adapter.providerSettings.get().getAppnextId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextAdLoadedListener.mediaInstance);
                    interstitial.setOnAdOpenedCallback(AppnextAdOpenedListener.mediaInstance);
                    interstitial.setOnAdClickedCallback(AppnextClickAction.mediaInstance);
                    interstitial.setOnAdClosedCallback(new ClosedAdAction(mediaViewHolder, media));
                    interstitial.setOnAdErrorCallback(AppnextErrorAction.mediaInstance);
                }
                //StartApp
                else if ("StartApp".equals(interstitialNetwork)) {
                    // StartApp's listener is built from the adapter, not the holder, together with
                    // the media item.
                    mediaViewHolder.adapter.startAppAd.showAd(new StartAppDisplayListener(mediaViewHolder.adapter, media));
                }
                //UnityAds
                else if ("UnityAds".equals(interstitialNetwork)) {
                    // Unity, AdMob and Facebook go through static MediaAdsAdapter helpers that
                    // take the adapter and the media item.
                    MediaAdsAdapter.showUnityAd(mediaViewHolder.adapter, media);
                }
                //Admob
                else if ("Admob".equals(interstitialNetwork)) {
                    MediaAdsAdapter.loadGoogleAd(mediaViewHolder.adapter, media);
                }
                //Facebook
                else if ("Facebook".equals(interstitialNetwork)) {
                    MediaAdsAdapter.loadFacebookAd(mediaViewHolder.adapter, media);
                }
                //Appodeal
                else if ("Appodeal".equals(interstitialNetwork)) {
                    Objects.requireNonNull(mediaViewHolder.adapter);
                    // Only the callbacks are set here, carrying the adapter and this media item.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(mediaViewHolder.adapter, media));
                }
                // Auto
                else if ("Auto".equals(interstitialNetwork)) {
                    Random random = new Random();
                    // The same mapping as mode 16: 0 StartApp, 1 Unity, 2 AdMob by default, 3
                    // Facebook, 4 Appodeal.
                    int s = random.nextInt(5);
                    switch (s) {
                        case 4:
                            Objects.requireNonNull(mediaViewHolder.adapter);
                            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(mediaViewHolder.adapter, media));
                            break;
                        case 3:
                            MediaAdsAdapter.loadFacebookAd(mediaViewHolder.adapter, media);
                            break;
                        case 1:
                            MediaAdsAdapter.showUnityAd(mediaViewHolder.adapter, media);
                            break;
                        case 0:
                            mediaViewHolder.adapter.startAppAd.showAd(new StartAppDisplayListener(mediaViewHolder.adapter, media));
                            break;
                        default:
                            MediaAdsAdapter.loadGoogleAd(mediaViewHolder.adapter, media);
                            break;
                    }
                }
                // Closes the dialog regardless of which network branch ran.
                dialog2.dismiss();
                break;
            }
            case 18: {
                AdHost.ViewHolder hostHolder = (AdHost.ViewHolder) target;
                Media hostMedia = (Media) payload;
                Dialog hostDialog = (Dialog) extra;
                ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                String hostAdNetwork = hostHolder.adapter.settings.get().getAdProvider();
                // Applovin
                if (hostHolder.adapter.context.getString(R.string.applovin).equals(hostAdNetwork)) {
                    hostHolder.adapter.maxInterstitial.showAd();
                    // AppLovin shows at once and sets a listener for the ad being hidden, holding
                    // the holder and media.
                    hostHolder.adapter.maxInterstitial.setListener(new MaxAdHiddenListener(hostHolder, hostMedia));
                }
                //Vungle
                else if ("Vungle".equals(hostAdNetwork)) {
                    ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) hostHolder.adapter.context).getPlayerController()).setPlayWhenReady(false);
                    // Playback is paused before the Vungle load and play, which use this mode's
                    // load and end listeners.
                    Vungle.loadAd(hostHolder.adapter.settings.get().getVungleId(), new AdLoadListener(hostHolder));
                    final AdConfig adConfig = new AdConfig();
                    Vungle.playAd(hostHolder.adapter.settings.get().getVungleId(), adConfig, new AdEndListener(hostHolder, hostMedia));
                }
                //IronSource
                else if ("Ironsource".equals(hostAdNetwork)) {
                    ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) hostHolder.adapter.context).getPlayerController()).setPlayWhenReady(false);
                    // Same pause-then-load order as Vungle, with a listener built from the adapter
                    // and media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new HostIronSourceListener(hostHolder.adapter, hostMedia));
                }
                //AppNext
                else if ("AppNext".equals(hostAdNetwork)) {
                    ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) hostHolder.adapter.context).getPlayerController()).setPlayWhenReady(false);
                    // Appnext uses the host variants of the shared callbacks and a ClosedAdAction
                    // built from the adapter.
                    final Interstitial interstitial = new Interstitial(hostHolder.adapter.context, hostHolder.adapter.settings.get().getAppnextId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(HostAppnextLoadedCallback.instance);
                    interstitial.setOnAdOpenedCallback(HostAppnextOpenedCallback.instance);
                    interstitial.setOnAdClickedCallback(HostAppnextClickedCallback.instance);
                    interstitial.setOnAdClosedCallback(new ClosedAdAction(hostHolder.adapter, hostMedia));
                    interstitial.setOnAdErrorCallback(AdErrorNotifier.hostInstance);
                }
                //StartApp
                else if ("StartApp".equals(hostAdNetwork)) {
                    // StartApp does not pause playback here; it only shows with a host listener.
                    hostHolder.adapter.startAppAd.showAd(new StartAppAdHostListener(hostHolder.adapter, hostMedia));
                }
                //UnityAds
                else if ("UnityAds".equals(hostAdNetwork)) {
                    ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) hostHolder.adapter.context).getPlayerController()).setPlayWhenReady(false);
                    if (UnityAds.isReady()) {
                        // The Unity placement name is the fixed "inter" here, not a value read
                        // from settings.
                        UnityAds.show((EasyPlexMainPlayer) hostHolder.adapter.context, "inter", new UnityShowListener(hostHolder.adapter));
                    }
                    // A new Unity listener is registered on each click in this branch, whether or
                    // not an ad was shown.
                    UnityAds.addListener(new UnityAdListener(hostHolder.adapter, hostMedia));
                }
                //Admob
                else if ("Admob".equals(hostAdNetwork)) {
                    ((EasyPlexMainPlayer) hostHolder.adapter.activity).setAdShowing(true);
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    // AdMob sets the flag but does not pause playback; it only starts the load
                    // with a host callback.
                    InterstitialAd.load(hostHolder.adapter.context, hostHolder.adapter.settings.get().getAdmobId(),
                            adRequest, new InterstitialLoadCallback(hostHolder.adapter, hostMedia));
                }
                //Facebook
                else if ("Facebook".equals(hostAdNetwork)) {
                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(hostHolder.adapter.context,
                            hostHolder.adapter.settings.get().getFacebookId());
                    HostFacebookListener interstitialAdListener = new HostFacebookListener(hostHolder.adapter, interstitialAd, hostMedia);
                    // The Facebook listener gets the adapter, the ad object and the media, and is
                    // attached through the load config.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
                }
                //Appodeal
                else if ("Appodeal".equals(hostAdNetwork)) {
                    Objects.requireNonNull(hostHolder.adapter);
                    // Appodeal sets callbacks only, after the adapter null check.
                    Appodeal.setInterstitialCallbacks(new HostAppodealCallbacks(hostHolder.adapter, hostMedia));
                }

                // There is no "Auto" branch in this mode, so an unlisted provider only closes the
                // dialog.
                hostDialog.dismiss();
                break;
            }
            case 19:
                // The clicked view is passed along, though the helper reads only the stored
                // fields.
                showAdByNetwork(view);
                break;
            // Mirrors mode 1 exactly, but for the series screen and with its own go-pro and close
            // listener classes.
            case 20: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                Media media20 = (Media) payload;
                History history20 = (History) extra;
                Objects.requireNonNull(serieDetailsActivity);
                // The same ordered conditions as mode 1; for example premium 0, ads required 0 and
                // subscription 0 goes straight to the third branch and plays.
                if (media20.getPremium() == 1 && serieDetailsActivity.userPrefs.get().getSubscriptionState() == 1) {
                    //Play video
                    serieDetailsActivity.playbackTracker.track();
                    serieDetailsActivity.startPlayer(history20, media20);
                } else if (serieDetailsActivity.adSettings.get().getAdsRequired() == 1
                        && media20.getPremium() != 1 && serieDetailsActivity.userPrefs.get().getSubscriptionState() == 0) {
                    Dialog dialog20 = new Dialog(serieDetailsActivity);
                    dialog20.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog20.setContentView(R.layout.dialog_subscribe);
                    dialog20.setCancelable(false);
                    dialog20.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog20.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    //unlock pro
                    View btnGoPro = dialog20.findViewById(R.id.text_view_go_pro);
                    // The go-pro button uses ViewActionListener here rather than the
                    // ActionClickListener used by mode 1.
                    btnGoPro.setOnClickListener(new ViewActionListener(serieDetailsActivity, dialog20));
                    //unlock by watch ad
                    View btnUnlockWatchAds = dialog20.findViewById(R.id.view_watch_ads_to_play);
                    btnUnlockWatchAds.setOnClickListener(new DialogClickListener(serieDetailsActivity, history20, media20, dialog20));
                    View btnRestart = dialog20.findViewById(R.id.restartApp);
                    btnRestart.setOnClickListener(new RestartListener(serieDetailsActivity, 1));
                    View btnClose = dialog20.findViewById(R.id.bt_close);
                    // The close button's handler receives this dialog and the value 23.
                    btnClose.setOnClickListener(new DialogDismissListener(dialog20, 23));
                    dialog20.show();
                    dialog20.getWindow().setAttributes(lp);
                } else if (serieDetailsActivity.adSettings.get().getAdsRequired() == 0 && media20.getPremium() == 0) {
                    //Play video
                    serieDetailsActivity.startPlayer(history20, media20);
                } else if (serieDetailsActivity.userPrefs.get().getSubscriptionState() == 1 && media20.getPremium() == 0) {
                    //Play video
                    serieDetailsActivity.startPlayer(history20, media20);
                } else {
                    // Reached in the same cases as mode 1's report, for example premium 1 without
                    // a subscription.
                    AdsReporter.report(serieDetailsActivity);
                }
                break;
            }
            case 21:
                // Mode 21 runs the settings screen's payment choice.
                selectPaymentProvider(view);
                break;
            case 22:
                // Mode 22 builds and sends a share text.
                shareStream(view);
                break;
            default:
                // Reached by mode 23, the only constructor value without its own label.
                showRewardedAd(view);
                break;
        }
    }

    /**
     * Like mode 4, but with no fallback: a provider other than exactly "paypal" or "stripe" sends
     * no request and only closes the dialog.
     */
    private final void selectPaymentProvider(View view) {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        PaymentConfig paymentConfig = (PaymentConfig) payload;
        Dialog dialog = (Dialog) extra;
        Objects.requireNonNull(settingsActivity);
        if (paymentConfig.getProvider() != null && !paymentConfig.getProvider().isEmpty() && paymentConfig.getProvider().equals("paypal")) {
            // The result is observed on the main thread by a consumer built for the settings
            // activity.
            settingsActivity.paymentRepository.paypalRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalResultConsumer(settingsActivity));
        } else if (paymentConfig.getProvider() != null && !paymentConfig.getProvider().isEmpty() && paymentConfig.getProvider().equals("stripe")) {
            settingsActivity.paymentRepository.stripeRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripeResultConsumer(settingsActivity));
        }
        // Dismissed at once, before any payment result arrives.
        dialog.dismiss();
    }

    /**
     * Builds a plain-text share from the title and id that mode 22 stores, plus the app name and
     * URL from settings.
     */
    private final void shareStream(View view) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
        String title = (String) payload;
        String id = (String) extra;
        Objects.requireNonNull(streamingetailsActivity);
        Intent intent = new Intent();
        // The literal is the standard send action string, so any app that accepts plain-text sends
        // can receive it.
        intent.setAction("android.intent.action.SEND");
        // The link is built by appending the raw stream id to a fixed path. One text carries the
        // title with its link, then the app's own link.
        intent.putExtra("android.intent.extra.TEXT", "Seen  '" + title + "' on " + streamingetailsActivity.settings.get().getAppName() + "  yet ?" + Uri.parse("https://com.ixbemex.dutafilk21.app/streaming/" + id)
                + "\nInstall the " + streamingetailsActivity.settings.get().getAppName() + "Application Via"
                + "\n" + streamingetailsActivity.settings.get().getAppUrl());
        // The MIME type is set after the text, and the intent is sent without a chooser; if no app
        // handles it, startActivity throws ActivityNotFoundException.
        intent.setType("text/plain");
        streamingetailsActivity.startActivity(intent);
    }

    /**
     * Rewarded flow for the streaming screen, taken by mode 23; it reads the rewarded provider
     * setting and compares literals after the AppLovin resource.
     */
    private final void showRewardedAd(View view) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
        Media media = (Media) payload;
        Dialog dialog = (Dialog) extra;
        String typeAds = streamingetailsActivity.settings.get().getRewardedAdProvider();
        if (streamingetailsActivity.getString(R.string.applovin).equals(typeAds)) {
            // Shows only if the AppLovin ad is ready, and attaches the streaming listener either
            // way.
            if (streamingetailsActivity.maxRewardedAd.isReady()) {
                streamingetailsActivity.maxRewardedAd.showAd();
            }
            streamingetailsActivity.maxRewardedAd.setListener(new AppLovinRewardListener2(streamingetailsActivity, media));
        } else if ("Vungle".equals(typeAds)) {
            streamingetailsActivity.showVungle(media);
        } else if ("Ironsource".equals(typeAds)) {
            // Shows the IronSource rewarded video for the configured id, then sets the listener
            // that carries this media item.
            IronSource.showRewardedVideo(streamingetailsActivity.settings.get().getIronSourceId());
            IronSource.setRewardedVideoListener(new IronSourceRewardListener2(streamingetailsActivity, media));
        } else if ("AppNext".equals(typeAds)) {
            streamingetailsActivity.showAppnext(media);
        } else if ("StartApp".equals(typeAds)) {
            // The video listener is set before the rewarded load starts, so it is already in place
            // when the video events come.
            streamingetailsActivity.startAppAd.setVideoListener(new VideoListener(streamingetailsActivity, media));
            // The load listener receives only the activity, not the media item.
            streamingetailsActivity.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardListener(streamingetailsActivity));
        } else if ("UnityAds".equals(typeAds)) {
            streamingetailsActivity.showUnity(media);
        } else if ("Admob".equals(typeAds)) {
            streamingetailsActivity.showAdmob(media);
        } else if ("Facebook".equals(typeAds)) {
            streamingetailsActivity.showFacebook(media);
        } else if ("Appodeal".equals(typeAds)) {
            Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener2(streamingetailsActivity, media));
        } else {
            if ("Auto".equals(typeAds)) {
                Random random = new Random();
                // Values 0 to 7 map to StartApp, Unity, Appodeal, Facebook, Vungle, Appnext,
                // IronSource and AdMob, in that order.
                int s = random.nextInt(8);
                // The draw 7 reaches AdMob through the default label, and the StartApp and
                // IronSource cases repeat their single-provider branches line for line.
                switch (s) {
                    case 0:
                        streamingetailsActivity.startAppAd.setVideoListener(new VideoListener(streamingetailsActivity, media));
                        streamingetailsActivity.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardListener(streamingetailsActivity));
                        break;
                    case 1:
                        streamingetailsActivity.showUnity(media);
                        break;
                    case 2:
                        Appodeal.show(streamingetailsActivity, Appodeal.REWARDED_VIDEO);
                        Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener2(streamingetailsActivity, media));
                        break;
                    case 3:
                        streamingetailsActivity.showFacebook(media);
                        break;
                    case 4:
                        streamingetailsActivity.showVungle(media);
                        break;
                    case 5:
                        streamingetailsActivity.showAppnext(media);
                        break;
                    case 6:
                        IronSource.showRewardedVideo(streamingetailsActivity.settings.get().getIronSourceId());
                        IronSource.setRewardedVideoListener(new IronSourceRewardListener2(streamingetailsActivity, media));
                        break;

                    default:
                        streamingetailsActivity.showAdmob(media);
                        break;
                }
            }
        }
        // Runs after any branch, including an unknown or null provider.
        dialog.dismiss();
    }


    /**
     * Interstitial flow for mode 19, driven by the manager's settings; it handles AppLovin,
     * Vungle, IronSource, StartApp, UnityAds, Admob, Facebook and Appodeal, and any other value
     * only closes the dialog.
     */
    private final void showAdByNetwork(View view) {
        AdsManager.AdsViewHolder delegate = (AdsManager.AdsViewHolder) target;
        Media media1 = (Media) payload;
        Dialog dialog = (Dialog) extra;

        ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
        String typeAds = delegate.manager.settings.get().getAdProvider();
        // AppLovin
        if (delegate.manager.context.getString(R.string.applovin).equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            // AppLovin shows without pausing playback, unlike the other branches.
            delegate.manager.maxInterstitial.showAd();
            delegate.manager.maxInterstitial.setListener(new InterstitialAdListener2(delegate, media1));

        }
        //Vungle
        else if ("Vungle".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            Vungle.loadAd(delegate.manager.settings.get().getVungleId(), new VungleLoadListener(delegate));
            final AdConfig adConfig = new AdConfig();
            // Plays the same Vungle id that was just loaded, with a listener that carries the
            // delegate and media.
            Vungle.playAd(delegate.manager.settings.get().getVungleId(), adConfig, new VungleAdListener(delegate, media1));
        }
        //IronSource
        else if ("Ironsource".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            IronSource.loadInterstitial();
            // Starts the IronSource load and sets the listener built for this delegate and media.
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(delegate, media1));
        }
        //StartApp
        else if ("StartApp".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            // StartApp's listener is built from the manager rather than the delegate.
            delegate.manager.startAppAd.showAd(new StartAppMediaListener(delegate.manager, media1));
        }
        //UnityAds
        else if ("UnityAds".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            if (UnityAds.isReady()) {
                // Uses the fixed "inter" placement and shows only when ready; the media listener
                // is added regardless.
                UnityAds.show((EasyPlexMainPlayer) delegate.manager.context, "inter", new UnityShowListener(delegate.manager));
            }
            UnityAds.addListener(new UnityMediaListener(delegate.manager, media1));
        }
        //Admob
        else if ("Admob".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            final AdRequest adRequest = new AdRequest.Builder().build();
            // Loads an AdMob interstitial for the configured id, with a callback given the manager
            // and media.
            InterstitialAd.load(delegate.manager.context, delegate.manager.settings.get().getAdmobId(),
                    adRequest, new AdMobInterstitialListener(delegate.manager, media1));
        }
        //Facebook
        else if ("Facebook".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(delegate.manager.context, delegate.manager.settings.get().getFacebookId());
            FacebookInterstitialListener interstitialAdListener = new FacebookInterstitialListener(delegate.manager, interstitialAd, media1);
            // The Facebook listener receives the manager, the ad object and the media through the
            // load config.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
        }
        // Appodeal
        else if ("Appodeal".equals(typeAds)) {
            ((EasyPlexMainPlayer) delegate.manager.activity).setAdShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) delegate.manager.context).getPlayerController()).setPlayWhenReady(false);
            // Appodeal sets the close callbacks only, after pausing playback.
            Appodeal.setInterstitialCallbacks(new AppodealCloseListener(delegate.manager, media1));
        }
        // Dismissed after whichever branch ran, so the dialog closes even when no ad was started.
        dialog.dismiss();
    }

}
