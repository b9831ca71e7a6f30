/*
 * A countdown that fills the player's up-next panel on every tick and, when it ends, plays the
 * episode at index. It works on the player's binding and upNextTimer field, both shared with the
 * player activity. The season and index are fixed at construction.
 */
package player.callbacks;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerController;
import model.AdPlacement;
import seasons.SeasonInfo;

/** Countdown before the next episode of a serie: it shows the episode at index, then plays it. */
public class NextEpisodeTimer extends CountDownTimer {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo season;
    public final int index;

    public NextEpisodeTimer(EasyPlexMainPlayer player, long millisInFuture, long countDownInterval, SeasonInfo season, int index) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Re-read on every tick. index must be inside getEpisodes(), or get throws
        // IndexOutOfBoundsException on the first tick.
        AdPlacement episode = season.getEpisodes().get(index);
        // Integer division truncates: 4999 ms left shows "4 s".
        player.binding.upNextCountdownText.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
        // The controller must be a PlayerController, or the cast throws ClassCastException.
        player.binding.upNextReleaseText.setText("Seasons: " + ((PlayerController) player.getPlayerController()).getUrlText());
        player.binding.upNextRatingText.setText(episode.getVoteAverage());
        player.binding.upNextOverviewText.setText(episode.getOverview());
        // Asks for the same image on every tick. With DiskCacheStrategy.ALL, repeat requests come
        // from Glide's cache. The application context keeps the request from being bound to the
        // activity's lifecycle.
        Glide.with(player.getApplicationContext()).asBitmap().load(episode.getStillPath()).centerCrop()
                .placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade()).into(player.binding.upNextCoverImage);
        player.binding.upNextTitleText.setText("EP" + episode.getEpisodeNumber() + " : " + episode.getName());
        // These visibility changes repeat on every tick, so the panel stays shown even if another
        // part of the player hid it.
        player.binding.upNextGenreText.setVisibility(View.GONE);
        player.binding.upNextPlaceholder.setVisibility(View.GONE);
        player.binding.upNextLayout.setVisibility(View.VISIBLE);
        player.binding.upNextContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        // Cleared before playEpisode runs, so the player no longer holds a finished timer when the
        // next episode starts.
        player.upNextTimer = null;
        EasyPlexMainPlayer.playEpisode(player, season, index);
    }
}
