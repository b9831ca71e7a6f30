/*
 * Shows one movie from the "movie" extra, first as passed and again when the backend's copy
 * arrives, and drives the steps that end in playback. onMovieLoaded redraws every view and rebinds
 * every button to the Media it was given, so clicks use the newest copy. Play runs onPlayClicked,
 * then maybe a page ad or the unlock dialog, then startStream, which records history and lists
 * servers. playStream takes a picked server and either defers to the link resolver through
 * StreamQualityCallback or goes to playLink. playLink picks casting, the player picker or
 * playMovie. onResume refreshes castSession, and onDestroy stops the ad timer and the backend
 * request.
 */
package com.ixbemex.dutafilk21.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.trailer.TrailerPreviewActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.MovieDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ads.DialogChoiceListener;
import ads.DialogClickListener;
import app.ads.AdErrorToast;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import dagger.android.AndroidInjection;
import databinding.ActivityMovieDetailBinding;
import details.CastsAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sources.GenreSource;
import util.AdsReporter;
import util.CastHelper;
import util.NetworkUtils;

/**
 * A movie's details (extra "movie"): its cast, trailer, My List, sharing and reports, and the way to play it:
 * the play gate, then a server, the link resolver's qualities when the server needs it, a player and the film.
 */
public class MovieDetailsActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read by the play gate, the page ad, the rewarded ad and playLink's player choice.
     */
    @Inject
    public ConfigHolder settingsManager;
    // The settings handed to the external-player helpers.
    @Inject
    public ConfigHolder playbackConfig;
    @Inject
    public AuthManager authManager;
    @Inject
    public SharedPreferences sharedPreferences;

    public ActivityMovieDetailBinding binding;
    public MovieDetailViewModel movieDetailViewModel;
    /**
     * Cleared in onDestroy so that a late backend answer does not run onMovieLoaded on a destroyed
     * screen.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The movie as the backend answers it (the extra until the answer comes). */
    public Media mediaDetails;
    // The server of the chosen link, which the player shows; the dispatchers read it under both names.
    public String currentMedia;
    public String playerExtra;
    public CastSession castSession;
    /**
     * The running page-ad countdown, or null when none runs. It is cancelled in onDestroy so that
     * its onFinish cannot start a stream after the screen is gone.
     */
    public CountDownTimer adsTimer;
    /**
     * Makes the countdown load the ad page on its first tick only.
     */
    public boolean webViewLaunched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);
        movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        Media movie = (Media) getIntent().getSerializableExtra("movie");
        // A missing extra makes this throw NullPointerException. The extra is drawn at once, and
        // the progress bar stays visible while its videos are null.
        onMovieLoaded(movie);
        compositeDisposable.add(movieDetailViewModel.mediaRepository.getMovieDetails(movie.getId(), authManager.getUserAuth().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMovieLoaded, error -> binding.progressBar.setVisibility(android.view.View.GONE)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when there is no current cast session; playLink reads it to decide whether to cast.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        if (adsTimer != null) {
            adsTimer.cancel();
        }
        super.onDestroy();
    }

    public void onMovieLoaded(Media movie) {
        mediaDetails = movie;
        binding.progressBar.setVisibility(movie.getVideos() == null ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.titleText.setText(movie.getTitle());
        binding.overviewText.setText(movie.getOverview());
        binding.releaseDateText.setText(movie.getReleaseDate());
        // The average is halved for the rating bar, so 7.4 shows as 3.7.
        binding.ratingBar.setRating(movie.getVoteAverage() / 2);
        if (movie.getGenres() != null) {
            StringBuilder genres = new StringBuilder();
            for (Genre genre : movie.getGenres()) {
                // The separator goes before every name but the first, so Action and Drama give
                // "Action, Drama".
                genres.append(genres.length() == 0 ? "" : ", ").append(genre.getName());
            }
            binding.genreText.setText(genres);
        }
        CastHelper.loadImage(this, binding.backdropImage, movie.getBackdropPath());

        // A new adapter each time, so the backend's cast list replaces the extra's.
        CastsAdapter castsAdapter = new CastsAdapter(this);
        castsAdapter.cast = movie.getCast();
        binding.castRecyclerView.setAdapter(castsAdapter);

        binding.favoriteButton.setImageResource(isFavorite(movie) ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        binding.favoriteButton.setOnClickListener(v -> onFavoriteClicked(movie));
        binding.playButton.setOnClickListener(v -> onPlayClicked(movie));
        binding.trailerButton.setOnClickListener(v -> onTrailerClicked(movie));
        binding.shareButton.setOnClickListener(v -> onShareClicked(movie));
        binding.reportButton.setOnClickListener(v -> onReportClicked(movie));
    }

    public boolean isFavorite(Media movie) {
        // The string id is parsed each time; a non-numeric id throws NumberFormatException.
        return movieDetailViewModel.mediaRepository.hasFavorite(Integer.parseInt(movie.getId()));
    }

    /** My List: a local row of the movie, added or removed; the icon and a toast follow. */
    public void onFavoriteClicked(Media movie) {
        // Asks the repository on every click instead of caching, so the icon follows the stored
        // row.
        if (isFavorite(movie)) {
            movieDetailViewModel.removeFromFavorite(movie);
            binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(this, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        } else {
            movieDetailViewModel.addToFavorite(movie);
            binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(this, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        }
    }

    public void onTrailerClicked(Media movie) {
        // The wifi_check preference defaults to false; when it is on, trailers are blocked only
        // while on mobile data.
        if (sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(this)) {
            AdsReporter.showWifiOnlyDialog(this);
        } else {
            Intent intent = new Intent(this, TrailerPreviewActivity.class);
            intent.putExtra("movie", movie);
            startActivity(intent);
        }
    }

    public void onShareClicked(Media movie) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + " '" + movie.getTitle() + "' on "
                + getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, movie.getTitle()));
    }

    public void onReportClicked(Media movie) {
        // The factory builds the report's click listener from the dialog's text field and the
        // movie title.
        CastHelper.showReportDialog(this, movie.getTitle(), (editText, dialog) -> new DialogClickListener(this, editText, movie.getTitle(), dialog));
    }

    /**
     * The play gate: no link, a premium movie for a premium user, the 10 s page ad, the unlock dialog for a free
     * movie when watching ads unlocks it, a free movie, or the premium notice.
     */
    public void onPlayClicked(Media movie) {
        // A premium flag of 1 marks a premium user; a null flag throws here before any branch
        // runs.
        int userPremium = authManager.getUserAuth().getPremium().intValue();
        // The branches run in order and the first match wins. Free movie, free user, page ads off,
        // unlock on: the unlock dialog. The same with unlock off: the stream starts. Premium
        // movie, free user, both off: only the last branch matches and the premium notice shows.
        if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            AdsReporter.showNoStreamAvailable(this);
        } else if (movie.getPremium() == 1 && userPremium == 1) {
            startStream(movie);
        } else if (settingsManager.getSettings().getWebViewAdsEnabled() == 1) {
            showWebViewAd(movie);
        } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && userPremium == 0) {
            showSubscribeDialog(movie);
        } else if ((settingsManager.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0)
                || (userPremium == 1 && movie.getPremium() == 0)) {
            startStream(movie);
        } else {
            AdsReporter.showPremiumRequired(this);
        }
    }

    public void showWebViewAd(Media movie) {
        // The same params object goes to bottomDialog and is applied to the window only after
        // show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Dialog dialog = CastHelper.bottomDialog(this, R.layout.episode_webview, lp);
        webViewLaunched = false;
        // 10 000 ms in 1 000 ms ticks. The first tick fires right at start and loads the page;
        // onFinish starts the stream about ten seconds later, whatever the page did.
        adsTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!webViewLaunched) {
                    WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new WebViewClient());
                    String url = settingsManager.getSettings().getAdWebViewUrl();
                    // With no ad URL set, or an empty one, the base URL plus "webview" is loaded.
                    webView.loadUrl(url != null && !url.isEmpty() ? url : AppConfig.baseUrl + "webview");
                    webViewLaunched = true;
                }
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                webViewLaunched = false;
                // Cleared so that onDestroy has nothing left to cancel.
                adsTimer = null;
                startStream(movie);
            }
        }.start();
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    public void showSubscribeDialog(Media movie) {
        // The second factory makes the unlock button's listener: it shows the rewarded ad, then
        // closes the dialog.
        CastHelper.showSubscribeDialog(this, dialog -> new app.ui.click.ActionClickListener(this, dialog), dialog -> v -> {
            showRewardedAd(movie);
            dialog.dismiss();
        });
    }

    /** The unlock ad of this screen (Appnext rewarded video): the movie starts when it closes. */
    public void showRewardedAd(Media movie) {
        RewardedVideo rewardedVideo = new RewardedVideo(this, settingsManager.getSettings().getAppnextId());
        rewardedVideo.setOnAdClosedCallback(() -> startStream(movie));
        // On an ad error only the toast callback runs, so the movie does not start.
        rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
        rewardedVideo.loadAd();
        rewardedVideo.showAd();
    }

    /** Past the gate: the movie goes into this device's history, then its servers, a row each (pyplcheckout ActionClickListener action 4). */
    public void startStream(Media movie) {
        History history = new History();
        history.id = movie.getId();
        history.title = movie.getTitle();
        history.poster = movie.getPosterPath();
        // "0" is the same type value that playMovie passes to playMedia.
        history.type = "0";
        movieDetailViewModel.addToHistory(history);
        List<GenreSource> streams = movie.getGenreSources();
        // Each row's listener gets its index and that source's link.
        CastHelper.showServerRows(this, streams, (i, dialog) ->
                new com.paypal.pyplcheckout.utils.ActionClickListener(this, movie, i, streams.get(i).getLink(), dialog));
    }

    /** A server picked: its page, the link resolver's qualities, or its own link. */
    public void playStream(Media movie, int position, String server, String url, GenreSource stream) {
        // Both fields get the server before branching, so every player path reads the same value.
        currentMedia = stream.getServer();
        playerExtra = stream.getServer();
        // True means openSource took over, as a page or a resolver whose answer comes later to
        // StreamQualityCallback; false means the link plays as it is.
        if (!CastHelper.openSource(this, stream, url, new StreamQualityCallback(this, movie, position, stream))) {
            playLink(movie, position, url, stream);
        }
    }

    /** A link to play: on the Chromecast, through the player picker, or in the app's player. */
    public void playLink(Media movie, int position, String url, GenreSource stream) {
        // A connected cast session wins over both local choices.
        if (castSession != null && castSession.isConnected()) {
            castMovie(movie, position, url);
        } else if (settingsManager.getSettings().getPlayerChoiceMode() == 1) {
            showPlayerPicker(movie, position, url, stream);
        } else {
            playMovie(movie, position, playerExtra, url, stream);
        }
    }

    public void castMovie(Media movie, int position, String url) {
        CastHelper.castLink(this, castSession, MediaMetadata.MEDIA_TYPE_MOVIE, "video/mp4", movie.getTitle(),
                movie.getVideos().get(position).getServer(), url);
    }

    /** The player picker: VLC, MX Player, the app's player or Web Video Caster. */
    public void showPlayerPicker(Media movie, int position, String url, GenreSource stream) {
        CastHelper.showPlayerPicker(this, url, movie, playbackConfig, stream, dialog -> new DialogClickListener(this, url, stream, dialog));
    }

    /** The app's player with the movie and the chosen link. */
    public void playMovie(Media movie, int position, String server, String url, GenreSource stream) {
        // server is playerExtra, set in playStream; the movie's external id goes last.
        CastHelper.playMedia(this, movie, server, "0", url, position, movie.getExternalId());
    }

    /** Link resolver answer for a server of the movie: a quality dialog when there are several. */
    public static class StreamQualityCallback implements LinkResolver.LinkResolverCallback {
        public final MovieDetailsActivity activity;
        public final Media media;
        public final int position;
        public final GenreSource stream;

        public StreamQualityCallback(MovieDetailsActivity activity, Media media, int position, GenreSource stream) {
            this.activity = activity;
            this.media = media;
            this.position = position;
            this.stream = stream;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
            if (several) {
                CastHelper.showQualities(activity, options, new DialogChoiceListener(this, media, position, options, stream));
            } else {
                // With a single quality its first option plays straight away, so options must not
                // be empty.
                activity.playLink(media, position, options.get(0).url, stream);
            }
        }

        @Override
        public void onError() {
            // Only a toast; nothing plays and no quality dialog opens.
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
