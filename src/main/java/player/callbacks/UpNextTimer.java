/*
 * CountDownTimer for the next-episode card. Each tick reads the episode at index from the season's
 * episode list, together with the controller's url text, fills the shared up-next views from them,
 * hides the genre line and shows the card. When time runs out it hands the same season and index
 * to playNextEpisode.
 */
package player.callbacks;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerController;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import seasons.SeasonInfo;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/**
 * Countdown for the next episode of a season. It shows and then plays the episode at index, so the
 * season must hold an episode there.
 */
public class UpNextTimer extends CountDownTimer {
    public final EasyPlexMainPlayer player;

    public final SeasonInfo season;

    public final int index;

    public UpNextTimer(EasyPlexMainPlayer player, long millisInFuture, long countDownInterval, SeasonInfo season, int index) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long intervalPassed) {
        player.binding.upNextCountdownText.setText("Up Next in : " + intervalPassed / 1000 + " s");
        // The seasons line comes from the PlayerController's url text, not from the season object.
        player.binding.upNextReleaseText.setText("Seasons: " + ((PlayerController) player.getPlayerController()).getUrlText());
        // The vote average is a string: "8.4" parses to 8.4 and shows 4.2 on the bar, while a
        // non-numeric value throws NumberFormatException on every tick.
        player.binding.upNextRating.setRating(Float.parseFloat(season.getEpisodes().get(index).getVoteAverage()) / 2f);
        player.binding.upNextRatingText.setText(String.valueOf(season.getEpisodes().get(index).getVoteAverage()));
        player.binding.upNextOverviewText.setText(season.getEpisodes().get(index).getOverview());
        Glide.with(player.getApplicationContext()).asBitmap().load(season.getEpisodes().get(index).getStillPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade())
                .into(player.binding.upNextCoverImage);
        // Loads the same still as the cover, but without the crossfade transition.
        Glide.with(player.getApplicationContext()).asBitmap().load(season.getEpisodes().get(index).getStillPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(player.binding.upNextBackdropImage);
        // For episode 3 named Pilot, the title reads "EP3 : Pilot".
        player.binding.upNextTitleText.setText("EP" + season.getEpisodes().get(index).getEpisodeNumber() + " : " + season.getEpisodes().get(index).getName());
        // The genre line is hidden for episodes, whereas UpNextCountdownTimer writes genres into
        // it.
        player.binding.upNextGenreText.setVisibility(View.GONE);
        player.binding.upNextPlaceholder.setVisibility(View.GONE);
        player.binding.upNextLayout.setVisibility(View.VISIBLE);
        player.binding.upNextContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFinish() {
        // Starts the episode at index first, then cancels and clears any timer the player still
        // holds.
        EasyPlexMainPlayer.playNextEpisode(player, season, index);
        if (player.upNextTimer != null) {
            player.upNextTimer.cancel();
            player.upNextTimer = null;
        }
    }
}
