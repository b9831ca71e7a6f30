/*
 * Countdown that shows the seconds left before the next episode. When it finishes, it clicks the
 * next-episode button as if the user had.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

public class NextEpisodeCountdown extends CountDownTimer {
    public final EpisodeDetailsActivity activity;

    public NextEpisodeCountdown(EpisodeDetailsActivity activity, long millisInFuture, long countDownInterval) {
         super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down; for example, 4999 ms left shows as "4 s".
        activity.binding.upNextText.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        activity.binding.nextEpisodeButton.performClick();
    }
}
