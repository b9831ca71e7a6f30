/*
 * Shows or hides an anime episode's resume progress in its mini-play sheet. Both progress layouts
 * appear only when the resume has a position, a positive duration and this episode's id. Every
 * other case hides both, so progress left from another episode never stays visible.
 */
package ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixbemex.dutafilk21.data.model.media.Resume;

import model.AdPlacement;
import util.CastHelper;

/**
 * Resume point of an anime episode in its mini-play sheet (ActionClickListener2 kind 2): the watched part and
 * the time left when the saved point is this episode's, nothing otherwise.
 */
public final class ResumeObserver implements Observer<Resume> {
    public final HomeAdController.AdResultHandler owner;
    public final AdPlacement episode;
    public final ProgressBar progressBar;
    public final LinearLayout playProgress;
    public final TextView timeLeft;
    public final LinearLayout resumeTime;

    public ResumeObserver(HomeAdController.AdResultHandler owner, AdPlacement episode, ProgressBar progressBar,
            LinearLayout playProgress, TextView timeLeft, LinearLayout resumeTime) {
        this.owner = owner;
        this.episode = episode;
        this.progressBar = progressBar;
        this.playProgress = playProgress;
        this.timeLeft = timeLeft;
        this.resumeTime = resumeTime;
    }

    @Override
    public void onChanged(Resume resume) {
        // The positive duration guards the division below. The id check keeps another episode's
        // resume point off this sheet.
        if (resume != null && resume.getPosition() != null && resume.getDuration() > 0
                && ResumeMatcher.matches(episode, resume.getMediaId())) {
            playProgress.setVisibility(View.VISIBLE);
            resumeTime.setVisibility(View.VISIBLE);
            // Percent watched, truncated toward zero: position 1500 of duration 6000 gives 25.
            progressBar.setProgress((int) (resume.getPosition() * 100.0 / resume.getDuration()));
            // Time left is duration minus position before formatting: 6000 minus 1500 gives 4500.
            timeLeft.setText(CastHelper.formatTime(resume.getDuration() - resume.getPosition(), true));
        } else {
            playProgress.setVisibility(View.GONE);
            resumeTime.setVisibility(View.GONE);
        }
    }
}
