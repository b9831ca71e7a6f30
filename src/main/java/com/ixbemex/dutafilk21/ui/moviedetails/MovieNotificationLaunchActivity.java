/*
 * Loads the notified movie from the backend by the extra's id and only then fills the screen and
 * arms the play button, so nothing plays before that answer. The gate is an ActionClickListener
 * bound to the button. Past it, startStream lists servers, and playStream either defers to the
 * link resolver through LaunchHandler or chooses casting, the player picker or the in-app player.
 * A rewarded ad is preloaded in onCreate. Each show method runs one rewarded flow and lists the
 * servers when it ends; onResume refreshes castSession.
 */
package com.ixbemex.dutafilk21.ui.moviedetails;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ads.ActionClickListener;
import ads.DialogClickListener;
import ads.StreamDialogClickListener;
import config.AuthManager;
import config.ConfigHolder;
import config.SessionManager;
import dagger.android.AndroidInjection;
import databinding.ActivityMovieNotificationBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import settings.SettingsData;
import sources.GenreSource;
import util.CastHelper;

/**
 * A movie opened from a push notification (extra "movie", at least its id): the movie as the backend has it,
 * and its play button with the same gate, servers, qualities and players as the details screen.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {

    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public AuthManager authManager;
    @Inject
    public SessionManager sessionManager;
    // One settings manager; the listeners of this screen read it under these names.
    @Inject
    public ConfigHolder settingsManager;
    @Inject
    public ConfigHolder settings;
    @Inject
    public ConfigHolder config;
    @Inject
    public ConfigHolder playbackConfig;

    public ActivityMovieNotificationBinding binding;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * A snapshot taken in onCreate; its subtitle URL is what casting sends.
     */
    public SettingsData appConfig;
    public MaxRewardedAd maxRewardedAd;
    public CastSession castSession;
    public Media mediaDetails;
    // The server of the chosen link, which the player shows; the dispatchers read it under both names.
    public String currentMedia;
    public String sourceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_notification);
        appConfig = settingsManager.getSettings();
        // Created with the unit id from settings and loaded at once, so it is ready before the
        // play button is armed.
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
        maxRewardedAd.loadAd();

        Media movie = (Media) getIntent().getSerializableExtra("movie");
        // A missing extra throws NullPointerException here, since only the id is read from it.
        compositeDisposable.add(mediaRepository.getMovieDetails(movie.getId(), authManager.getUserAuth().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMovieLoaded, error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending details request so that onMovieLoaded cannot run after destruction.
        compositeDisposable.clear();
        super.onDestroy();
    }

    public void onMovieLoaded(Media movie) {
        mediaDetails = movie;
        binding.progressBar.setVisibility(View.GONE);
        binding.titleText.setText(movie.getTitle());
        binding.overviewText.setText(movie.getOverview());
        CastHelper.loadImage(this, binding.backdropImage, movie.getBackdropPath());
        // The gate (no link, premium, unlock dialog) is ActionClickListener's action 14.
        binding.playButton.setOnClickListener(new ActionClickListener(this, movie));
    }

    /** Past the gate (or after the unlock ad): the servers of the movie, a row each (pyplcheckout ActionClickListener action 5). */
    public void startStream(Media movie) {
        List<GenreSource> streams = movie.getGenreSources();
        CastHelper.showServerRows(this, streams, (i, dialog) ->
                new com.paypal.pyplcheckout.utils.ActionClickListener(this, movie, i, streams.get(i).getLink(), dialog));
    }

    /** A server picked: its page, the link resolver's qualities, or its own link. */
    public void playStream(Media movie, int position, String server, String url, GenreSource stream) {
        // Both names get the picked server; sourceUrl then goes to launchPlayer as the server.
        currentMedia = stream.getServer();
        sourceUrl = stream.getServer();
        // True means openSource took over and LaunchHandler may answer later.
        if (CastHelper.openSource(this, stream, url, new LaunchHandler(this, movie, position))) {
            return;
        }
        if (castSession != null && castSession.isConnected()) {
            // Casting sends the first genre name, or null when there are none, the source type and
            // the snapshot's subtitle URL.
            CastHelper.castMedia(this, movie, movie.getGenres() == null || movie.getGenres().isEmpty() ? null : movie.getGenres().get(0).getName(), stream.getSourceType(), appConfig.subtitleUrl);
        } else if (config.getSettings().getPickerMode() == 1) {
            playFromOptions(movie, position, url, stream);
        } else {
            launchPlayer(movie, position, sourceUrl, url, stream);
        }
    }

    /** The player picker: VLC, MX Player, the app's player or Web Video Caster. */
    public void playFromOptions(Media movie, int position, String url, GenreSource source) {
        CastHelper.showPlayerPicker(this, url, movie, playbackConfig, source, dialog -> new DialogClickListener(this, url, source, dialog));
    }

    /** The app's player with the movie and the chosen link. */
    public void launchPlayer(Media movie, int position, String server, String url, GenreSource source) {
        // The backdrop path goes last, where the details screen passes the external id.
        CastHelper.playMedia(this, movie, server, "0", url, position, movie.getBackdropPath());
    }

    // The rewarded ads of the unlock dialog (ClickDispatcher2 mode 6): the movie starts once each is watched.

    public void showUnity(Media movie) {
        // Every show method lists the servers through startStream once its ad flow calls back.
        CastHelper.showUnity(this, settings.get().getUnityRewardPlacementId(), () -> startStream(movie));
    }

    public void showAdmob(Media movie) {
        CastHelper.showAdmobRewarded(this, settings.get().getRewardedUnitId(), () -> startStream(movie));
    }

    public void showFacebook(Media movie) {
        CastHelper.showFacebookInterstitial(this, settings.get().getFacebookInterstitialId(), () -> startStream(movie));
    }

    public void showStartApp(Media movie) {
        CastHelper.showStartApp(this, () -> startStream(movie));
    }

    /** Link resolver answer for a server of the movie: its qualities go to StreamDialogClickListener type 5. */
    public static class LaunchHandler implements LinkResolver.LinkResolverCallback {
        public final MovieNotificationLaunchActivity outer;
        public final Media media;
        public final int position;

        public LaunchHandler(MovieNotificationLaunchActivity outer, Media media, int position) {
            this.outer = outer;
            this.media = media;
            this.position = position;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
            // One listener serves both cases, so a single quality follows the same path as a
            // picked one.
            StreamDialogClickListener listener = new StreamDialogClickListener(this, media, position, options);
            if (several) {
                CastHelper.showQualities(outer, options, listener);
            } else {
                // One quality: as if it were picked.
                listener.onClick(null, 0);
            }
        }

        @Override
        public void onError() {
            // Only a toast; nothing plays.
            Toast.makeText(outer, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
