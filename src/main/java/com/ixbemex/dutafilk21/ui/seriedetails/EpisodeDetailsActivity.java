/*
 * Reads the episode from the intent, shows its serie and episode names, starts the optional ad
 * loads and starts a next-episode countdown. Playing goes through playEpisode(episode). Without a
 * server list the episode's own link plays; otherwise the user picks a server and openVideo routes
 * it to EmbedActivity, to LinkResolver with an EpisodeQualityCallback, or straight to
 * playEpisode(episode, url). That last method builds a MediaSourceFactory and launches
 * EasyPlexMainPlayer. Every playback path cancels the countdown first, and onDestroy cancels it
 * too.
 */
package com.ixbemex.dutafilk21.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import javax.inject.Inject;

import ads2.ViewActionListener;
import app.ui.listeners.EpisodeQualityCallback;
import app.ui.listeners.NextEpisodeCountdown;
import config.SessionManager;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import dagger.android.AndroidInjection;
import databinding.ActivityEpisodeDetailsBinding;
import placements.SourceQuality;
import playback.MediaSourceFactory;

/**
 * A latest episode (extra "movie") about to play: its names, the next-episode button behind the
 * play gate (ViewActionListener kind 2), and the countdown that presses that button by itself.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    /**
     * Supplies the rewarded unit id, the rewarded ad network, the Unity game id and the countdown
     * length that onCreate reads.
     */
    @Inject
    public ConfigHolder settingsManager;
    // The external-player helpers take the settings under this name.
    @Inject
    public ConfigHolder playerSettings;
    @Inject
    public AuthManager authManager;

    // Asked for the user again before a premium title plays for a premium user.
    @Inject
    public SessionManager playbackHelper;

    public ActivityEpisodeDetailsBinding binding;
    public LatestEpisodes episode;
    /**
     * Stays null until the load callback delivers an ad. It also stays null when there is no unit
     * id, or when the load reports no ad, since only onAdLoaded is overridden.
     */
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public LinkResolver linkResolver;
    /**
     * Non-null only while a countdown runs. cancelCountdown sets it back to null, so a second
     * cancel does nothing.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = new ActivityEpisodeDetailsBinding(null, getLayoutInflater().inflate(R.layout.activity_episode_details, null));
        setContentView(binding.getRoot());
        // The launching intent must carry a LatestEpisodes under "movie"; the names, the button
        // listener and all playback read from it.
        episode = (LatestEpisodes) getIntent().getSerializableExtra("movie");
        binding.serieNameText.setText(episode.getSerieName());
        binding.episodeNameText.setText(episode.getSeasonName() + " - " + episode.getEpisodeName());
        binding.nextEpisodeButton.setOnClickListener(new ViewActionListener(this, episode));

        startAppAd = new StartAppAd(this);
        String unitId = settingsManager.getSettings().getRewardedUnitId();
        // A null unit id skips the load entirely.
        if (unitId != null) {
            RewardedAd.load(this, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
        // The unlock dialog shows a Unity ad only once Unity has started.
        if ("UnityAds".equals(settingsManager.getSettings().getEpisodeRewardedAdNetwork())) {
            UnityAds.initialize(this, settingsManager.getSettings().getUnityGameId(), false, null);
        }
        int seconds = settingsManager.getSettings().getNextEpisodeCountdown();
        // A zero or negative setting means no countdown. Otherwise seconds become milliseconds
        // with one-second ticks; for example, 10 gives a 10000 ms timer. start() returns the timer
        // itself, so the field holds the running instance.
        if (seconds > 0) {
            countDownTimer = new NextEpisodeCountdown(this, seconds * 1000L, 1000L).start();
        }
    }

    /** The servers of the episode; a chosen page opens in EmbedActivity, a hosted link is resolved first. */
    public void playEpisode(LatestEpisodes episode) {
        // Cancelled before anything else, so the countdown cannot press the next-episode button
        // while the server dialog is open.
        cancelCountdown();
        List<SourceQuality> videos = episode.getVideos();
        // A null or empty server list falls back to the episode's own link. A null or empty link
        // then ends in the no-stream toast.
        if (videos == null || videos.isEmpty()) {
            playEpisode(episode, episode.getLink());
            return;
        }
        // The names keep the same order as videos, so the dialog's which index selects the
        // matching SourceQuality.
        String[] servers = new String[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(getString(R.string.select_server))
                .setCancelable(true)
                .setItems(servers, (d, which) -> openVideo(episode, videos.get(which)))
                .show();
    }

    void openVideo(LatestEpisodes episode, SourceQuality video) {
        // The embed flag is checked before the resolve flag, so a source with both set to 1 opens
        // in EmbedActivity. Any other values play the url directly.
        if (video.getEmbedFlag() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", video.getUrl());
            startActivity(intent);
        } else if (video.getResolveFlag() == 1) {
            linkResolver = new LinkResolver(this);
            // The referer is assigned to a static field of LinkResolver, so it applies to every
            // resolver, not only this one.
            LinkResolver.referer = AppConfig.referer;
            // The resolved result is delivered to an EpisodeQualityCallback that holds this
            // activity and the episode.
            linkResolver.callback = new EpisodeQualityCallback(this, episode);
            linkResolver.resolve(video.getUrl());
        } else {
            playEpisode(episode, video.getUrl());
        }
    }

    /** The built-in player on link url of the episode. */
    public void playEpisode(LatestEpisodes episode, String url) {
        // Cancelled here as well, because this overload is also reached directly from openVideo,
        // not only through playEpisode(episode).
        cancelCountdown();
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // "anime" is passed through; every other type, including null, becomes "1".
        String type = "anime".equals(episode.getType()) ? "anime" : "1";
        // The arguments are positional. The title is the serie and episode names joined by " : ",
        // and the season name is passed twice.
        MediaSourceFactory model = MediaSourceFactory.create(String.valueOf(episode.getMediaId()), null, null, type,
                episode.getSerieName() + " : " + episode.getEpisodeName(), url, null, null, null,
                episode.getSeasonName(), null, episode.getSeasonId(), episode.getEpisodeName(), episode.getSeasonName(), null, null,
                episode.getPremium(), 0, null, null, null, 0, 0, null, episode.getSerieName(), 0f);
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        startActivity(intent);
    }

    /** After a rewarded ad the episode plays. */
    public void startEpisode(LatestEpisodes episode) {
        // Runs the same server selection as the next-episode path, including the countdown cancel.
        playEpisode(episode);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }
}
