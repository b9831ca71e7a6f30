/*
 * Handles taps from several screens with one listener class, whose actionType is fixed by the
 * constructor. Codes 0, 1 and 6 to 9 send a chosen video link to one external cast app, and fall
 * back to its market page when the app is missing. Code 2 asks a prompt holder to play an episode.
 * Codes 3 and 4 start a rewarded or interstitial ad from the network named in the settings, and
 * hand the episode and position to per-network listener objects. Code 5 launches an episode
 * through CastHelper. target holds the screen object, items the data, position an index, and extra
 * a History entry, a Dialog or a title array.
 */
package ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.animes.AnimeStreamAdapter;
import com.ixbemex.dutafilk21.ui.animes.AnimeStreamAdapterTwo;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.player.activities.AdEndRedirectListener;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import player.callbacks.AdErrorListener;
import callbacks.AppodealInterstitialListener;
import callbacks.IronSourceListener;
import callbacks.PlayerAdListener;
import callbacks.StartAppListener;
import callbacks.UnityAdsListener;
import player.callbacks.PlayerAdLoadListener;
import app.ads.AdDisplayCallback;
import details.AppLovinAdListener;
import details.AppnextAdClosedHandler;
import details.AppodealRewardedListener;
import app.ads.DetailsNavigator;
import app.ads.PromptAdapter;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import seasons.SeasonInfo;
import servers.ServerChoiceHandler;
import servers.ServerChoiceHandlerB;
import servers.ServerChoiceHandlerC;
import servers.ServerChoiceHandlerD;
import model.AdPlacement;
import placements.SourceQuality;
import streaming.SourceChoiceCallback;
import season.Season;
import util.CastHelper;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Constructor-fixed code from 0 to 9 that chooses the onClick branch; 9 is handled by the
     * default branch.
     */
    public final int actionType;
    /**
     * Screen object whose type matches actionType; onClick casts it back without a check.
     */
    public final Object target;
    /**
     * The data for the branch: a QualityOption list for 0, 1 and 6 to 9, LatestEpisodes for 2 and
     * 3, SeasonInfo for 4, and Media for 5.
     */
    public final Object items;
    /**
     * Indexes the link list in the cast branches and the qualities in branch 5; branches 2 to 4
     * pass it to their episode and ad calls.
     */
    public final int position;
    /**
     * A History entry for 0 and 1, the Dialog to close for 2 to 5, or a title array for 6 to 9.
     */
    public final Object extra;

    /**
     * position indexes qualityLinks only at click time, so an out-of-range value throws
     * IndexOutOfBoundsException then, not here.
     */
    public MultiActionClickListener(AnimeStreamAdapter animeStreamAdapter, ArrayList<QualityOption> qualityLinks, int position, History historyEntry) {
        // Code 0: the History entry supplies the title and poster extras.
        this.actionType = 0;
        this.target = animeStreamAdapter;
        this.items = qualityLinks;
        this.position = position;
        this.extra = historyEntry;
    }

    /**
     * Code 1: the same as code 0, but dispatched through AnimeStreamAdapterTwo.
     */
    public MultiActionClickListener(AnimeStreamAdapterTwo animeStreamAdapterTwo, ArrayList<QualityOption> qualityLinks, int position, History historyEntry) {
        this.actionType = 1;
        this.target = animeStreamAdapterTwo;
        this.items = qualityLinks;
        this.position = position;
        this.extra = historyEntry;
    }

    /**
     * Code 2: plays the episode through the prompt holder and then hides the dialog.
     */
    public MultiActionClickListener(PromptAdapter.PromptHolder promptHolder, LatestEpisodes epsData, int position, Dialog choiceDialog) {
        this.actionType = 2;
        this.target = promptHolder;
        this.items = epsData;
        this.position = position;
        this.extra = choiceDialog;
    }

    /**
     * Code 3: shows a rewarded ad chosen from the settings before the episode, then dismisses the
     * dialog.
     */
    public MultiActionClickListener(DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2, LatestEpisodes latestEpisodes, int position, Dialog choiceDialog) {
        this.actionType = 3;
        this.target = latestEpisodesHolder2;
        this.items = latestEpisodes;
        this.position = position;
        this.extra = choiceDialog;
    }

    /**
     * Code 4: shows an interstitial ad chosen from the settings in the player for the selected
     * episode, then dismisses the dialog.
     */
    public MultiActionClickListener(EasyPlexMainPlayer easyPlexMainPlayer, SeasonInfo selectedEpisode, int position, Dialog episodesDialog) {
        this.actionType = 4;
        this.target = easyPlexMainPlayer;
        this.items = selectedEpisode;
        this.position = position;
        this.extra = episodesDialog;
    }

    /**
     * Code 5: i selects a quality of the media's first placement.
     */
    public MultiActionClickListener(SourceChoiceCallback sourceChoiceCallback, Media mediaItem, int i, Dialog choiceDialog) {
        this.actionType = 5;
        this.target = sourceChoiceCallback;
        this.items = mediaItem;
        this.position = i;
        this.extra = choiceDialog;
    }

    /**
     * Codes 6 to 9 share one shape and differ only in the handler type that supplies the context.
     */
    public MultiActionClickListener(ServerChoiceHandler serverChoiceHandler, ArrayList<QualityOption> qualityLinks, int position, CharSequence[] titles) {
        this.actionType = 6;
        this.target = serverChoiceHandler;
        this.items = qualityLinks;
        this.position = position;
        this.extra = titles;
    }

    public MultiActionClickListener(ServerChoiceHandlerB serverChoiceHandlerB, ArrayList<QualityOption> qualityLinks, int position, CharSequence[] titles) {
        this.actionType = 7;
        this.target = serverChoiceHandlerB;
        this.items = qualityLinks;
        this.position = position;
        this.extra = titles;
    }

    public MultiActionClickListener(ServerChoiceHandlerC serverChoiceHandlerC, ArrayList<QualityOption> qualityLinks, int position, CharSequence[] titles) {
        this.actionType = 8;
        this.target = serverChoiceHandlerC;
        this.items = qualityLinks;
        this.position = position;
        this.extra = titles;
    }

    public MultiActionClickListener(ServerChoiceHandlerD serverChoiceHandlerD, ArrayList<QualityOption> qualityLinks, int position, CharSequence[] titles) {
        this.actionType = 9;
        this.target = serverChoiceHandlerD;
        this.items = qualityLinks;
        this.position = position;
        this.extra = titles;
    }

    @Override
    public final void onClick(View view) {
        // The cast branches leave any dialog untouched, while branches 2 to 5 hide or dismiss the
        // Dialog kept in extra. Every case returns, so none falls through.
        switch (this.actionType) {
            case 0: {
                AnimeStreamAdapter animeStreamAdapter = (AnimeStreamAdapter) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int position = this.position;
                History historyEntry = (History) this.extra;
                // A null target fails here with NullPointerException, before any intent is built.
                Objects.requireNonNull(animeStreamAdapter);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(qualityLinks.get(position).url), "video/*");
                // setPackage limits the intent to that single app, so startActivity throws
                // ActivityNotFoundException when the app is absent; the catch below relies on
                // that.
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", historyEntry.getTitle());
                intent.putExtra("poster", historyEntry.getPoster());
                // The Referer and User-Agent from the settings go into one Bundle, which is
                // attached under both the platform HTTP headers key and a plain "headers" key, so
                // a receiver reading either key gets the same values.
                String referer = animeStreamAdapter.holder.outer.settingsManager.getSettings().getReferer();
                String userAgent = animeStreamAdapter.holder.outer.settingsManager.getSettings().getUserAgent();
                Bundle bundle = new Bundle();
                bundle.putString("Referer", referer);
                bundle.putString("User-Agent", userAgent);
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                // Adds a boolean extra under the key "secure_uri" with the value true.
                intent.putExtra("secure_uri", true);
                try {
                    animeStreamAdapter.holder.outer.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The caster app is missing: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    // If no app handles the market URI either, this second startActivity throws
                    // ActivityNotFoundException out of onClick.
                    animeStreamAdapter.holder.outer.startActivity(intent2);
                    return;
                }
            }
            // The same steps as case 0, with the settings and activity reached through
            // AnimeStreamAdapterTwo's holder.
            case 1: {
                AnimeStreamAdapterTwo animeStreamAdapterTwo = (AnimeStreamAdapterTwo) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int itemPosition = this.position;
                History historyEntry = (History) this.extra;
                Objects.requireNonNull(animeStreamAdapterTwo);
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(qualityLinks.get(itemPosition).url), "video/*");
                intent3.setPackage("com.instantbits.cast.webvideo");
                intent3.putExtra("title", historyEntry.getTitle());
                intent3.putExtra("poster", historyEntry.getPoster());
                String referer2 = animeStreamAdapterTwo.holder.outer.settingsManager.getSettings().getReferer();
                String userAgent2 = animeStreamAdapterTwo.holder.outer.settingsManager.getSettings().getUserAgent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Referer", referer2);
                bundle2.putString("User-Agent", userAgent2);
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    animeStreamAdapterTwo.holder.outer.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeStreamAdapterTwo.holder.outer.startActivity(intent4);
                    return;
                }
            }
            case 2: {
                PromptAdapter.PromptHolder promptHolder = (PromptAdapter.PromptHolder) this.target;
                LatestEpisodes epsData = (LatestEpisodes) this.items;
                int itemPosition = this.position;
                Dialog choiceDialog = (Dialog) this.extra;
                Objects.requireNonNull(promptHolder);
                // The episode, its link and the position go to the holder, and then the dialog is
                // hidden. Unlike case 3, no ad is shown first.
                promptHolder.playEpisode(epsData, epsData.getLink(), itemPosition);
                choiceDialog.hide();
                return;
            }
            case 3: {
                DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2 = (DetailsNavigator.LatestEpisodesHolder2) this.target;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.items;
                int itemPosition = this.position;
                Dialog choiceDialog2 = (Dialog) this.extra;
                // The rewarded network name from the settings selects the ad. AppLovin is matched
                // against a string resource and the other networks against fixed names. An
                // unrecognised name or null shows no ad, and the dialog is still dismissed.
                String rewardedAdNetwork = latestEpisodesHolder2.outer.settingsManager.getSettings().getRewardedAdNetwork();
                if (latestEpisodesHolder2.outer.context.getString(R.string.applovin).equals(rewardedAdNetwork)) {
                    // showAd runs only when isReady is true, but the listener carrying the episode
                    // and position is set whether or not an ad was shown.
                    if ((latestEpisodesHolder2.outer.appLovinInterstitialAd.isReady() ? Boolean.TRUE : null) != null) {
                        latestEpisodesHolder2.outer.appLovinInterstitialAd.showAd();
                    }
                    latestEpisodesHolder2.outer.appLovinInterstitialAd.setListener(new AppLovinAdListener(latestEpisodesHolder2, latestEpisodes, itemPosition));
                } else if ("Vungle".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showVungleAd(latestEpisodes, itemPosition);
                } else if ("Ironsource".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showIronsourceAd(latestEpisodes, itemPosition);
                } else if ("AppNext".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showAppnextAd(latestEpisodes, itemPosition);
                } else if ("StartApp".equals(rewardedAdNetwork)) {
                    // The StartApp callback object carries the holder, the episode and the
                    // position.
                    latestEpisodesHolder2.outer.startAppAd.showAd(new AdDisplayCallback(latestEpisodesHolder2, latestEpisodes, itemPosition));
                } else if ("UnityAds".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showUnityAd(latestEpisodes, itemPosition);
                } else if ("Admob".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showAdmobAd(latestEpisodes, itemPosition);
                } else if ("Facebook".equals(rewardedAdNetwork)) {
                    latestEpisodesHolder2.showFacebookAd(latestEpisodes, itemPosition);
                } else if ("Appodeal".equals(rewardedAdNetwork)) {
                    // The context must be a BaseActivity for this cast to succeed. The callbacks
                    // are registered after the show call.
                    Appodeal.show((BaseActivity) latestEpisodesHolder2.outer.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardedListener(latestEpisodesHolder2, latestEpisodes, itemPosition));
                } else if ("Auto".equals(rewardedAdNetwork)) {
                    // Pick one of the ad networks at random
                    switch (new Random().nextInt(8)) {
                        // nextInt(8) returns 0 to 7. Values 0 to 6 each map to one network and 7
                        // falls to the default Admob branch, so each of the eight branches has a 1
                        // in 8 chance.
                        case 0:
                            latestEpisodesHolder2.outer.startAppAd.showAd(new AdDisplayCallback(latestEpisodesHolder2, latestEpisodes, itemPosition));
                            break;
                        case 1:
                            latestEpisodesHolder2.showUnityAd(latestEpisodes, itemPosition);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) latestEpisodesHolder2.outer.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardedListener(latestEpisodesHolder2, latestEpisodes, itemPosition));
                            break;
                        case 3:
                            latestEpisodesHolder2.showFacebookAd(latestEpisodes, itemPosition);
                            break;
                        case 4:
                            latestEpisodesHolder2.showVungleAd(latestEpisodes, itemPosition);
                            break;
                        case 5:
                            latestEpisodesHolder2.showAppnextAd(latestEpisodes, itemPosition);
                            break;
                        case 6:
                            latestEpisodesHolder2.showIronsourceAd(latestEpisodes, itemPosition);
                            break;
                        default:
                            latestEpisodesHolder2.showAdmobAd(latestEpisodes, itemPosition);
                            break;
                    }
                }
                // This runs as soon as the ad calls return; it does not wait for any ad to close.
                choiceDialog2.dismiss();
                return;
            }
            case 4: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                SeasonInfo selectedEp = (SeasonInfo) this.items;
                int itemPosition = this.position;
                Dialog dialog = (Dialog) this.extra;
                // The same name-based selection as case 3, but driven by the interstitial network
                // setting and using listeners built on the player.
                String interstitialAdNetwork = easyPlexMainPlayer.settingsManager.getSettings().getInterstitialAdNetwork();
                if (easyPlexMainPlayer.getString(R.string.applovin).equals(interstitialAdNetwork)) {
                    // AppLovin is shown only when its interstitial unit id is non-null and
                    // non-empty; unlike case 3, readiness is not checked.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialUnitId() != null && !easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                        easyPlexMainPlayer.appLovinInterstitialAd.showAd();
                        easyPlexMainPlayer.appLovinInterstitialAd.setListener(new PlayerAdListener(easyPlexMainPlayer, selectedEp, itemPosition));
                    }
                } else if ("Vungle".equals(interstitialAdNetwork)) {
                    // loadAd and playAd are issued back to back with the same placement id from
                    // the settings. PlayerAdLoadListener gets the load events, and
                    // AdEndRedirectListener carries the episode and position.
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialPlacementId(), new PlayerAdLoadListener(easyPlexMainPlayer));
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new AdEndRedirectListener(easyPlexMainPlayer, selectedEp, itemPosition));
                } else if ("Ironsource".equals(interstitialAdNetwork)) {
                    // The listener registered with IronSource holds the player, the episode and
                    // the position.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceListener(easyPlexMainPlayer, selectedEp, itemPosition));
                } else if ("AppNext".equals(interstitialAdNetwork)) {
                    // A new Interstitial is built on each click with the placement id from the
                    // settings. The loaded, opened, clicked and error callbacks are shared static
                    // instances, and only the closed handler carries this episode and position.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextAdLoadedHandler.playerInstance);
                    interstitial.setOnAdOpenedCallback(AppnextAdOpenedHandler.playerInstance);
                    interstitial.setOnAdClickedCallback(AdClickedNotifier.NOTIFY_INSTANCE);
                    interstitial.setOnAdClosedCallback(new AppnextAdClosedHandler(easyPlexMainPlayer, selectedEp, itemPosition));
                    interstitial.setOnAdErrorCallback(AdErrorListener.PLAYER_INSTANCE);
                } else if ("StartApp".equals(interstitialAdNetwork)) {
                    easyPlexMainPlayer.startAppAd.showAd(new StartAppListener(easyPlexMainPlayer, selectedEp, itemPosition));
                } else if ("Admob".equals(interstitialAdNetwork)) {
                    easyPlexMainPlayer.showAdmobInterstitial(selectedEp, itemPosition);
                } else if ("Facebook".equals(interstitialAdNetwork)) {
                    easyPlexMainPlayer.showFacebookInterstitial(selectedEp, itemPosition);
                } else if ("Appodeal".equals(interstitialAdNetwork)) {
                    Appodeal.show(easyPlexMainPlayer, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(easyPlexMainPlayer, selectedEp, itemPosition));
                } else if ("Auto".equals(interstitialAdNetwork)) {
                    // nextInt(3) returns 0, 1 or 2, which choose StartApp, Facebook or Appodeal.
                    int nextInt = new Random().nextInt(3);
                    if (nextInt == 0) {
                        easyPlexMainPlayer.startAppAd.showAd(new StartAppListener(easyPlexMainPlayer, selectedEp, itemPosition));
                    } else if (nextInt == 1) {
                        easyPlexMainPlayer.showFacebookInterstitial(selectedEp, itemPosition);
                    } else if (nextInt != 2) {
                        easyPlexMainPlayer.showAdmobInterstitial(selectedEp, itemPosition);
                    } else {
                        Appodeal.show(easyPlexMainPlayer, Appodeal.INTERSTITIAL);
                        Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(easyPlexMainPlayer, selectedEp, itemPosition));
                    }
                } else if ("UnityAds".equals(interstitialAdNetwork) && UnityAds.isReady("Interstitial_Android")) {
                    // Reached only when the network is UnityAds and the placement
                    // "Interstitial_Android" reports ready; the show call itself uses the
                    // placement id from the settings.
                    UnityAds.show(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getUnityInterstitialPlacementId(), new UnityAdsListener(easyPlexMainPlayer, selectedEp, itemPosition));
                }
                // The dialog is dismissed on every path, including unmatched network names.
                dialog.dismiss();
                return;
            }
            case 5: {
                SourceChoiceCallback sourceChoiceCallback = (SourceChoiceCallback) this.target;
                Media mediaItem = (Media) this.items;
                int i = this.position;
                Dialog choiceDialog3 = (Dialog) this.extra;
                // Takes the first placement of the first stream group, and position selects the
                // quality whose link is launched. Example: position 1 launches the link of the
                // second quality of placement 0 in group 0. Empty group, placement or quality
                // lists throw IndexOutOfBoundsException here.
                AdPlacement adPlacement = (AdPlacement) ((Season) mediaItem.getStreamGroups().get(0)).getPlacements().get(0);
                CastHelper.launchEpisode(
                    sourceChoiceCallback.outer.outer.context,
                    ((SourceQuality) adPlacement.getQualities().get(i)).getLink(),
                    (AdPlacement) ((Season) mediaItem.getStreamGroups().get(0)).getPlacements().get(0),
                    sourceChoiceCallback.outer.outer.settingsManager
                );
                // hide keeps the Dialog instance rather than dismissing it.
                choiceDialog3.hide();
                return;
            }
            case 6: {
                ServerChoiceHandler serverChoiceHandler = (ServerChoiceHandler) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int itemPosition = this.position;
                CharSequence[] titles = (CharSequence[]) this.extra;
                // Like case 0, but no header extras are attached, and the title extra is the whole
                // titles array rather than a single string.
                Objects.requireNonNull(serverChoiceHandler);
                Intent intent5 = new Intent("android.intent.action.VIEW");
                intent5.setDataAndType(Uri.parse(qualityLinks.get(itemPosition).url), "video/*");
                intent5.setPackage("com.instantbits.cast.webvideo");
                intent5.putExtra("title", titles);
                try {
                    // The activity is started from the context three outer references up from the
                    // handler.
                    serverChoiceHandler.holder.outer.outer.context.startActivity(intent5);
                } catch (ActivityNotFoundException unused5) {
                    // The caster app is missing: open its store page instead, as case 0 does
                    serverChoiceHandler.holder.outer.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            case 7: {
                ServerChoiceHandlerB serverChoiceHandlerB = (ServerChoiceHandlerB) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int itemPosition = this.position;
                CharSequence[] titles2 = (CharSequence[]) this.extra;
                // The same steps as case 6, through ServerChoiceHandlerB.
                Objects.requireNonNull(serverChoiceHandlerB);
                Intent intent6 = new Intent("android.intent.action.VIEW");
                intent6.setDataAndType(Uri.parse(qualityLinks.get(itemPosition).url), "video/*");
                intent6.setPackage("com.instantbits.cast.webvideo");
                intent6.putExtra("title", titles2);
                try {
                    serverChoiceHandlerB.holder.outer.outer.context.startActivity(intent6);
                } catch (ActivityNotFoundException unused6) {
                    // The caster app is missing: open its store page instead, as case 0 does
                    serverChoiceHandlerB.holder.outer.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            case 8: {
                ServerChoiceHandlerC serverChoiceHandlerC = (ServerChoiceHandlerC) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int itemPosition = this.position;
                CharSequence[] titles3 = (CharSequence[]) this.extra;
                // The same steps as case 6, through ServerChoiceHandlerC.
                Objects.requireNonNull(serverChoiceHandlerC);
                Intent intent7 = new Intent("android.intent.action.VIEW");
                intent7.setDataAndType(Uri.parse(qualityLinks.get(itemPosition).url), "video/*");
                intent7.setPackage("com.instantbits.cast.webvideo");
                intent7.putExtra("title", titles3);
                try {
                    serverChoiceHandlerC.holder.outer.outer.context.startActivity(intent7);
                } catch (ActivityNotFoundException unused7) {
                    // The caster app is missing: open its store page instead, as case 0 does
                    serverChoiceHandlerC.holder.outer.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
            default: {
                ServerChoiceHandlerD serverChoiceHandlerD = (ServerChoiceHandlerD) this.target;
                ArrayList<QualityOption> qualityLinks = (ArrayList<QualityOption>) this.items;
                int itemPosition = this.position;
                CharSequence[] titles4 = (CharSequence[]) this.extra;
                // Any code above 8 reaches this branch. Only the ServerChoiceHandlerD constructor
                // sets such a value, namely 9.
                Objects.requireNonNull(serverChoiceHandlerD);
                Intent intent8 = new Intent("android.intent.action.VIEW");
                intent8.setDataAndType(Uri.parse(qualityLinks.get(itemPosition).url), "video/*");
                intent8.setPackage("com.instantbits.cast.webvideo");
                intent8.putExtra("title", titles4);
                try {
                    serverChoiceHandlerD.holder.outer.outer.context.startActivity(intent8);
                } catch (ActivityNotFoundException unused8) {
                    // The caster app is missing: open its store page instead, as case 0 does
                    serverChoiceHandlerD.holder.outer.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
                }
                return;
            }
        }
    }
}
