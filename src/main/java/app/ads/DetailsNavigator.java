/*
 * Binds the latest serie episodes to rows and turns a tap on a row into playback. The tap goes
 * through a gate that weighs the user's premium flag, the episode's premium flag and the settings.
 * Passing the gate fetches the episode's details by id on an io thread and hands them to
 * DetailsHolder on the main thread. The listeners of the later dialogs call back into the holder's
 * static play, resolve and cast helpers. The holder reaches context, settings, auth and repository
 * through the adapter, writes the shared countDownTimer and reads genreName.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import ads.ActionClickListener;
import ads.MultiActionClickListener;
import ads.StreamDialogClickListener;
import config.AuthManager;
import config.ConfigHolder;
import databinding.ItemMediaBinding;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import repository.MediaRepository;
import seasons.SeasonInfo;
import util.AdsReporter;
import util.CastHelper;

/**
 * The home row of the latest serie episodes, one LatestEpisodesHolder2 each: a tap goes through the play gate,
 * then the episode's servers, the link resolver's qualities, a player picker, the app's player or the
 * Chromecast; the info button opens the serie.
 */
public class DetailsNavigator extends RecyclerView.Adapter<DetailsNavigator.LatestEpisodesHolder2> {

    /**
     * The constructor, showUnityAd and showAdmobAd cast this to Activity, so the adapter must be
     * built with an Activity context.
     */
    public final Context context;
    public final ConfigHolder settingsManager;
    public final AuthManager authManager;
    public final MediaRepository repository;
    public final MaxInterstitialAd appLovinInterstitialAd;
    public final StartAppAd startAppAd;
    /**
     * Assigned directly from outside; while it is null, getItemCount reports no rows.
     */
    public List<LatestEpisodes> items;

    // The web page ad before an episode (AdSkipCountdownTimer).
    public boolean webViewLoaded;
    /**
     * Each pass of the gate that shows the page ad stores a new started timer here, so the field
     * holds only the latest one.
     */
    public CountDownTimer countDownTimer;
    /** The last genre of the episode being played, for the player. */
    public String genreName;

    public DetailsNavigator(Context context, ConfigHolder settingsManager, AuthManager authManager, MediaRepository repository) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.repository = repository;
        // The interstitial is created and starts loading once per adapter, so it can be ready
        // before a listener asks to show it.
        this.appLovinInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), (Activity) context);
        this.appLovinInterstitialAd.loadAd();
        this.startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public LatestEpisodesHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new LatestEpisodesHolder2(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LatestEpisodesHolder2 holder, int position) {
        LatestEpisodes episode = items.get(position);
        // For example, serie "Show", season "S1" and episode "E2" give the title "Show S1 E2".
        holder.binding.title.setText(episode.getSerieName() + " " + episode.getSeasonName() + " " + episode.getEpisodeName());
        // The position is captured at bind time and carried through the gate into the player
        // request.
        holder.binding.card.setOnClickListener(v -> holder.onPlayClicked(episode, position));
        // This is the click package's ActionClickListener, written out in full because the ads
        // package's ActionClickListener of the same name is used in the unlock dialog.
        holder.binding.genre.setOnClickListener(new app.ui.click.ActionClickListener(holder, episode));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class LatestEpisodesHolder2 extends RecyclerView.ViewHolder {
        // The adapter; the listeners reach it under these three names.
        public final DetailsNavigator navigator;
        public final DetailsNavigator outer;
        public final DetailsNavigator owner;
        public final ItemMediaBinding binding;

        /**
         * All three names refer to one adapter, so any listener may use any of them.
         */
        public LatestEpisodesHolder2(DetailsNavigator navigator, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.navigator = navigator;
            this.outer = navigator;
            this.owner = navigator;
            this.binding = binding;
        }

        /**
         * The play gate: no link, a premium episode for a premium user, the 10 s page ad, the unlock dialog for a
         * free episode when watching ads unlocks it, a free episode, or the premium notice.
         */
        public void onPlayClicked(LatestEpisodes episode, int position) {
            // Read once per tap; the branches treat 1 as premium and 0 as free.
            int userPremium = navigator.authManager.getUserAuth().getPremium().intValue();
            // Branch order decides the outcome. A premium user on a premium episode skips every
            // ad. With the page ad on, every other case shows it, for example a premium user on a
            // free episode. The unlock dialog is offered only after that.
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                AdsReporter.showNoStreamAvailable(navigator.context);
            } else if (episode.getPremium() == 1 && userPremium == 1) {
                startEpisode(episode, position);
            } else if (navigator.settingsManager.getSettings().getWebviewCountdown() == 1) {
                Dialog dialog = dialog(R.layout.episode_webview);
                // Runs for 10000 ms with a tick every 1000 ms; the dialog, episode and position go
                // to the timer so it can start the episode when it ends.
                navigator.countDownTimer = new AdSkipCountdownTimer(this, 10000, 1000, dialog, episode, position).start();
                show(dialog);
            } else if (navigator.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episode.getPremium() != 1 && userPremium == 0) {
                // The dialog is not cancelable, so its four buttons are the only ways out: watch
                // ads, go pro, the restartApp listener and close.
                Dialog dialog = dialog(R.layout.dialog_subscribe);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new MultiActionClickListener(this, episode, position, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
                dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                show(dialog);
            } else if ((navigator.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episode.getPremium() == 0)
                    || (userPremium == 1 && episode.getPremium() == 0)) {
                // For example, unlock off with a free episode, or a premium user with a free
                // episode, plays without ads.
                startEpisode(episode, position);
            } else {
                // Reached, for example, by a free user on a premium episode when neither the page
                // ad nor the unlock branch applies.
                AdsReporter.showPremiumRequired(navigator.context);
            }
        }

        /**
         * No title, not cancelable, and a transparent window background, so only the layout's own
         * shape shows.
         */
        public Dialog dialog(int layout) {
            Dialog dialog = new Dialog(navigator.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        /**
         * The current attributes are copied first so that only gravity and size change. They are
         * applied after show() so they act on the window that show() sets up.
         */
        public void show(Dialog dialog) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        /** Past the gate (or after the ad): the episode's servers (DetailsHolder), fetched by its own id. */
        public void startEpisode(LatestEpisodes episode, int position) {
            // The current user's token goes with the id. Results are observed on the main thread
            // because DetailsHolder builds a dialog in onNext.
            navigator.repository.requestInterface.getSeasonInfo(episode.getEpisodeId(), navigator.authManager.getUserAuth().token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DetailsHolder(this, episode, position));
        }

        /**
         * This two-argument overload only repeats the details fetch; the three-argument one below
         * opens the player.
         */
        public void playEpisode(LatestEpisodes episode, int position) {
            startEpisode(episode, position);
        }

        /** A link of the episode: the player picker when the settings ask for it, else the app's player. */
        public void playEpisodeUrl(LatestEpisodes episode, String url, int position) {
            // Only mode 1 shows the picker; any other value goes straight to the app's player.
            if (navigator.settingsManager.getSettings().getPlayerChoiceMode() != 1) {
                playEpisode(episode, url, position);
                return;
            }
            Dialog dialog = dialog(R.layout.dialog_bottom_stream);
            // The same listener serves three rows, told apart by the last argument: 0 for vlc, 1
            // for mxPlayer, 2 for webCast. The app's own player row uses another listener that
            // also carries the position.
            dialog.findViewById(R.id.vlc).setOnClickListener(new EpisodeChoiceListener(this, url, episode, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new EpisodeChoiceListener(this, url, episode, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new EpisodeChoiceListener(this, url, episode, dialog, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(
                    new com.paypal.pyplcheckout.utils.ActionClickListener(this, episode, url, position, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            show(dialog);
        }

        /** The app's player with the episode's link. */
        public void playEpisode(LatestEpisodes episode, String url, int position) {
            // For example, "Show" and "E2" give "Show : E2".
            String title = episode.getSerieName() + " : " + episode.getEpisodeName();
            // Positional arguments: the media id as text, the title and link, the season id and
            // name, the episode name, the row position, the episode's premium flag, the adapter's
            // genreName and the serie name; the rest are null or zero.
            MediaSourceFactory mediaModel = MediaSourceFactory.create(String.valueOf(episode.getMediaId()), null, null, "1", title, url,
                    null, null, null, episode.getSeasonName(), null, episode.getSeasonId(), episode.getEpisodeName(), episode.getSeasonName(), position,
                    null, episode.getPremium(), 0, null, null, null, 0, 0, navigator.genreName, episode.getSerieName(), 0f);
            Intent intent = new Intent(navigator.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", mediaModel);
            navigator.context.startActivity(intent);
        }

        /**
         * Hands the link to EmbedActivity under the extra "link".
         */
        public static void playEmbed(LatestEpisodesHolder2 holder, String url) {
            Intent intent = new Intent(holder.navigator.context, EmbedActivity.class);
            intent.putExtra("link", url);
            holder.navigator.context.startActivity(intent);
        }

        public static void playResolved(LatestEpisodesHolder2 holder, LatestEpisodes episode, String url) {
            LinkResolver resolver = new LinkResolver(holder.navigator.context);
            // The callback is set before resolve() so the resolved qualities have a receiver,
            // QualitySelectionCallback2, which leads back to playEpisodeUrl.
            resolver.callback = new QualitySelectionCallback2(holder, episode);
            resolver.resolve(url);
        }

        /**
         * Used so that a server's link still goes through the player picker rather than straight
         * to the player.
         */
        public static void playStream(LatestEpisodesHolder2 holder, LatestEpisodes episode, int position, String url) {
            holder.playEpisodeUrl(episode, url, position);
        }

        /** The Chromecast: the link goes to the receiver's queue as the popup's item asks (QueueMenuItemListener). */
        public static void castStream(LatestEpisodesHolder2 holder, LatestEpisodes episode, CastSession session, String url) {
            // Sent as a TV show item with the serie as title and the episode as subtitle; the
            // stream is buffered and its content type is fixed to video/mp4.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getSerieName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getEpisodeName());
            MediaInfo mediaInfo = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(metadata)
                    .build();
            // Anchored to the row's card, so the popup opens over the tapped row.
            PopupMenu popup = new PopupMenu(holder.navigator.context, holder.binding.card);
            popup.inflate(R.menu.cast_queue_popup);
            // The remote client comes from the given session, so the session must already be
            // connected.
            popup.setOnMenuItemClickListener(new QueueMenuItemListener(holder, mediaInfo, session.getRemoteMediaClient(), 0));
            popup.show();
        }

        // The unlock ads of the gate (MultiActionClickListener mode 3): the episode starts once each is watched.

        public void showVungleAd(LatestEpisodes episode, int position) {
            // Every shower below passes startEpisode as its completion, so the details fetch
            // starts only from the ad's own callback.
            CastHelper.showVungle(navigator.settingsManager.getSettings().getVungleRewardPlacementId(), false, () -> startEpisode(episode, position));
        }

        public void showIronsourceAd(LatestEpisodes episode, int position) {
            CastHelper.showIronSourceRewarded(navigator.settingsManager.getSettings().getIronsourceRewardPlacementName(), () -> startEpisode(episode, position));
        }

        public void showAppnextAd(LatestEpisodes episode, int position) {
            RewardedVideo rewardedVideo = new RewardedVideo(navigator.context, navigator.settingsManager.getSettings().getAppnextId());
            // Closing the ad starts the episode. An error goes to AdErrorToast and does not start
            // it.
            rewardedVideo.setOnAdClosedCallback(() -> startEpisode(episode, position));
            rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
            // showAd() is called right after loadAd() on the same object.
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        }

        public void showUnityAd(LatestEpisodes episode, int position) {
            CastHelper.showUnity((Activity) navigator.context, navigator.settingsManager.getSettings().getUnityRewardPlacementId(), () -> startEpisode(episode, position));
        }

        public void showAdmobAd(LatestEpisodes episode, int position) {
            CastHelper.showAdmobRewarded((Activity) navigator.context, navigator.settingsManager.getSettings().getRewardedUnitId(), () -> startEpisode(episode, position));
        }

        public void showFacebookAd(LatestEpisodes episode, int position) {
            CastHelper.showFacebookInterstitial(navigator.context, navigator.settingsManager.getSettings().getFacebookInterstitialId(), () -> startEpisode(episode, position));
        }

        /**
         * The episode's servers, once fetched: a dialog of its servers (the SeasonInfo's one entry) whose tapped one goes
         * to StreamDialogClickListener type 4.
         */
        public static class DetailsHolder implements Observer<SeasonInfo> {
            public final LatestEpisodesHolder2 outerHolder;
            public final LatestEpisodes episode;
            public final int position;

            public DetailsHolder(LatestEpisodesHolder2 outerHolder, LatestEpisodes episode, int position) {
                this.outerHolder = outerHolder;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SeasonInfo seasonInfo) {
                // Only the first placement's qualities become servers, so index i of the dialog
                // matches index i of that list.
                AdPlacement first = seasonInfo.getAdPlacements().get(0);
                List<SourceQuality> qualities = first.getQualities();
                // For example, three qualities give three server labels in the same order.
                CharSequence[] servers = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    servers[i] = qualities.get(i).getServer();
                }
                // Cancelable, so back or an outside tap closes the list without choosing a server.
                new AlertDialog.Builder(outerHolder.navigator.context, R.style.MyAlertDialogTheme)
                        .setTitle(outerHolder.navigator.context.getString(R.string.select_server))
                        .setCancelable(true)
                        .setItems(servers, new StreamDialogClickListener(this, seasonInfo, episode, position))
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the fetch ends in this short toast, with no retry.
                Toast.makeText(outerHolder.navigator.context, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
