/*
 * Shows a stream's page in two passes. The first pass uses the Media from the intent and the
 * second uses the backend's answer; each pass rebinds the views and buttons and stores that object
 * in mediaDetails. Playing runs a chain of calls: onPlayClicked decides the gate, startStream
 * lists the channels, and startStreamFromDialog resolves the picked channel. playLink then chooses
 * between casting, the picker and the app's player, and launchStream starts that player. The show
 * methods run an ad and call startStream when it ends. channels() is read again at each step, so
 * every position is taken from the list that the current setting selects.
 */
package com.ixbemex.dutafilk21.ui.streaming;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ads.DialogClickListener;
import ads2.AdLoadedDispatcher;
import ads2.AdOpenedDispatcher;
import ads2.ViewActionListener;
import app.ads.AdErrorToast;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;
import config.AuthManager;
import config.ConfigHolder;
import dagger.android.AndroidInjection;
import databinding.ActivityStreamingDetailBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sources.GenreSource;
import util.AdsReporter;
import util.CastHelper;

/**
 * A live stream's details (extra "movie"): My List, sharing and reports, and the way to watch it: the play gate,
 * then a channel, the link resolver's qualities when the channel needs it, a player and the stream.
 */
public class StreamingetailsActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    // One settings manager; the listeners of this screen read it under these names.
    @Inject
    public ConfigHolder settingsManager;
    @Inject
    public ConfigHolder settings;
    @Inject
    public ConfigHolder playbackConfig;
    @Inject
    public AuthManager authManager;

    public ActivityStreamingDetailBinding binding;
    public StreamingDetailViewModel streamingDetailViewModel;
    /**
     * Holds the details request so that onDestroy can drop it, and a late answer then does not
     * rebind a destroyed screen.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created and set loading in onCreate, before the user can reach the unlock dialog.
     */
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    /**
     * Refreshed on every onResume and null when there is no session; playLink casts only when it
     * is non-null and connected.
     */
    public CastSession castSession;
    /** The stream as the backend answers it (the extra until the answer comes). */
    public Media mediaDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_streaming_detail);
        streamingDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        maxRewardedAd = MaxRewardedAd.getInstance(settings.get().getApplovinRewardUnitId(), this);
        maxRewardedAd.loadAd();
        startAppAd = new StartAppAd(this);

        // The extra must be present under "movie", because it is bound at once and its id keys the
        // backend request.
        Media stream = (Media) getIntent().getSerializableExtra("movie");
        // Binding the extra first gives the page content while the request runs; onStreamLoaded is
        // called again with the answer.
        onStreamLoaded(stream);
        // The request runs on the io scheduler and its answer arrives on the main thread, where
        // the views are changed. On error only the spinner is hidden, so the page keeps showing
        // the extra's data.
        compositeDisposable.add(streamingDetailViewModel.mediaRepository.getStreamingDetails(stream.getId(), authManager.getUserAuth().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStreamLoaded, error -> binding.progressBar.setVisibility(View.GONE)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a session started or ended while the screen was away is picked
        // up.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending request while leaving the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    public void onStreamLoaded(Media stream) {
        mediaDetails = stream;
        // The spinner stays up while getVideos() is null and hides once a version with videos is
        // bound.
        binding.progressBar.setVisibility(stream.getVideos() == null ? View.VISIBLE : View.GONE);
        binding.titleText.setText(stream.getTitle());
        binding.overviewText.setText(stream.getOverview());
        // The average is halved for the bar, so 8.4 shows as 4.2.
        binding.ratingBar.setRating(stream.getVoteAverage() / 2);
        // When getGenres() is null the text is left as it was, so a second pass without genres
        // keeps the first pass's text.
        if (stream.getGenres() != null) {
            StringBuilder genres = new StringBuilder();
            for (Genre genre : stream.getGenres()) {
                // The separator is added only once the builder holds text, so genres A and B give
                // "A, B" with no leading comma.
                genres.append(genres.length() == 0 ? "" : ", ").append(genre.getName());
            }
            binding.genreText.setText(genres);
        }
        CastHelper.loadImage(this, binding.backdropImage, stream.getBackdropPath());

        // Each pass rebinds the listeners to the stream it received, so later taps use the newest
        // version.
        binding.favoriteButton.setImageResource(isInList(stream) ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        binding.favoriteButton.setOnClickListener(v -> onFavoriteClicked(stream));
        binding.playButton.setOnClickListener(v -> onPlayClicked(stream));
        binding.shareButton.setOnClickListener(new ClickDispatcher2(this, stream.getTitle(), stream.getId()));
        binding.reportButton.setOnClickListener(v -> onReportClicked(stream));
    }

    public boolean isInList(Media stream) {
        // The local list is keyed by the id parsed to an int; Integer.parseInt throws
        // NumberFormatException when the id is not a plain decimal number.
        return streamingDetailViewModel.mediaRepository.hasStream(Integer.parseInt(stream.getId()));
    }

    /** My List: a local row of the stream, added or removed; the icon and a toast follow. */
    public void onFavoriteClicked(Media media) {
        // Only id and title are copied into the row. The icon and the toast follow from the check
        // made before the change, not from a re-read.
        Stream stream = new Stream();
        stream.id = media.getId();
        stream.title = media.getTitle();
        if (isInList(media)) {
            streamingDetailViewModel.removeFromFavorite(stream);
            binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(this, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        } else {
            streamingDetailViewModel.addToFavorite(stream);
            binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(this, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        }
    }

    public void onReportClicked(Media stream) {
        // The report dialog gets a factory that builds the submit listener from its edit text and
        // dialog, carrying the title along.
        CastHelper.showReportDialog(this, stream.getTitle(), (editText, dialog) -> new DialogClickListener(this, editText, stream.getTitle(), dialog));
    }

    /** The channels of the stream: the alternate ones when the settings ask for them. */
    public List<GenreSource> channels(Media stream) {
        // When the alternate setting is 1 the alternate list is used, and any other value gives
        // the main list; either list may be null.
        return settingsManager.getSettings().getUseAlternateVideos() == 1 ? stream.getAlternateVideos() : stream.getVideos();
    }

    /**
     * The play gate: no channel, a premium stream for a premium user, the unlock dialog for a free stream when
     * watching ads unlocks it, a free stream, or the subscription notice.
     */
    public void onPlayClicked(Media stream) {
        // In the checks below, 1 means premium and 0 means free, both for the user and for the
        // stream.
        int userPremium = authManager.getUserAuth().getPremium().intValue();
        // This check comes first, so a missing or empty channel list always ends here, whatever
        // the user's status.
        if (channels(stream) == null || channels(stream).isEmpty()) {
            AdsReporter.showStreamUnavailable(this);
        } else if (stream.getPremium() == 1 && userPremium == 1) {
            startStream(stream);
        } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 1 && stream.getPremium() != 1 && userPremium == 0) {
            // The dialog gets two listener factories, each applied to the dialog it shows: one
            // over this activity, and one over the activity and the stream.
            CastHelper.showSubscribeDialog(this, dialog -> new ViewActionListener(this, dialog), dialog -> new ClickDispatcher2(this, stream, dialog));
        } else if ((settingsManager.getSettings().getWatchAdsToUnlock() == 0 && stream.getPremium() == 0)
                || (userPremium == 1 && stream.getPremium() == 0)) {
            startStream(stream);
        } else {
            AdsReporter.showSubscriptionRequired(this);
        }
    }

    /** Past the gate (or after the unlock ad): the channels of the stream, a row each (pyplcheckout ActionClickListener action 11). */
    public void startStream(Media stream) {
        // The list is taken once and captured by the row factory, so each row's index i and its
        // link come from the same list.
        List<GenreSource> channels = channels(stream);
        CastHelper.showServerRows(this, channels, (i, dialog) ->
                new com.paypal.pyplcheckout.utils.ActionClickListener(this, stream, channels.get(i).getLink(), i, dialog));
    }

    /** A channel picked: its page, the link resolver's qualities, or its own link. */
    public void startStreamFromDialog(Media stream, String url, int position) {
        // position indexes channels(stream) again, so it must match the list the rows were built
        // from.
        GenreSource channel = channels(stream).get(position);
        LinkResolver.LinkResolverCallback qualities = new LinkResolver.LinkResolverCallback() {
            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                if (!several) {
                    // With one quality its first url plays at once; with several, a list opens and
                    // the tapped index picks the url.
                    playLink(stream, position, options.get(0).url, channel);
                    return;
                }
                CastHelper.showQualities(StreamingetailsActivity.this, options, (d, which) -> playLink(stream, position, options.get(which).url, channel));
            }

            @Override
            public void onError() {
                Toast.makeText(StreamingetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        };
        // When openSource returns false the url is played as it came from the row. When it returns
        // true, the callback above is left to deliver the link.
        if (!CastHelper.openSource(this, channel, url, qualities)) {
            playLink(stream, position, url, channel);
        }
    }

    /** A link to watch: on the Chromecast, through the player picker, or in the app's player. */
    public void playLink(Media stream, int position, String url, GenreSource channel) {
        if (castSession != null && castSession.isConnected()) {
            // A connected cast session takes priority over the player setting, and the media is
            // always sent typed as a movie with mime type video/mp4.
            CastHelper.castLink(this, castSession, MediaMetadata.MEDIA_TYPE_MOVIE, "video/mp4", stream.getTitle(), channel.getServer(), url);
        } else if (settingsManager.getSettings().getPlayerChoiceMode() == 1) {
            // Player choice mode 1 opens the picker; any other value goes straight to the app's
            // player.
            CastHelper.showPlayerPicker(this, url, stream, playbackConfig, channel, dialog -> new DialogClickListener(this, url, channel, dialog));
        } else {
            launchStream(stream, url, position);
        }
    }

    /** The app's player with the stream and the chosen link. */
    public void launchStream(Media stream, String url, int position) {
        // The server is read from channels(stream).get(position), so position here must be the
        // channel index, not the quality index.
        CastHelper.playMedia(this, stream, channels(stream).get(position).getServer(), "streaming", url, position, stream.getBackdropPath());
    }

    // The rewarded ads of the unlock dialog (ClickDispatcher2 mode 23): the stream starts once each is watched.

    public void showUnity(Media stream) {
        CastHelper.showUnity(this, settings.get().getUnityRewardPlacementId(), () -> startStream(stream));
    }

    public void showAdmob(Media stream) {
        CastHelper.showAdmobRewarded(this, settings.get().getRewardedUnitId(), () -> startStream(stream));
    }

    public void showFacebook(Media stream) {
        CastHelper.showFacebookInterstitial(this, settings.get().getFacebookInterstitialId(), () -> startStream(stream));
    }

    public void showVungle(Media stream) {
        CastHelper.showVungle(settings.get().getVungleRewardPlacementId(), false, () -> startStream(stream));
    }

    public void showAppnext(Media stream) {
        // The loaded, opened and error callbacks go to shared dispatchers and a toast. Only the
        // close callback calls startStream.
        RewardedVideo rewardedVideo = new RewardedVideo(this, settings.get().getAppnextId());
        rewardedVideo.setOnAdLoadedCallback(AdLoadedDispatcher.four);
        rewardedVideo.setOnAdOpenedCallback(AdOpenedDispatcher.four);
        rewardedVideo.setOnAdClosedCallback(() -> startStream(stream));
        rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
        rewardedVideo.loadAd();
        rewardedVideo.showAd();
    }
}
