/*
 * Drives an episode row's progress bar and remaining-time label from Resume values emitted by an
 * RxJava stream. Each emission is cast to Resume and matched against the episode and the adapter's
 * user. A match shows the watched percentage and the formatted time left. A miss hides both views
 * and resets the bar. Subscription, errors and completion get no handling.
 */
package ads2;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixbemex.dutafilk21.data.model.media.Resume;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import ads.ResumeMatcher;
import ads.ResumeProgressCalculator;
import model.AdPlacement;
import util.CastHelper;

/**
 * Observer للتحكم بعرض شريط التقدّم والوقت المتبقي لفيديو معيّن
 * داخل {@link MovieStreamsAdapter.MovieStreamsHolder}.
 */
public class ResumeProgressObserver implements Observer {

    public final AdPlacement episode;
    public final MovieStreamsAdapter.MovieStreamsHolder holder;

    public ResumeProgressObserver(MovieStreamsAdapter.MovieStreamsHolder holder, AdPlacement episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // لا يوجد إعداد مسبق
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        Resume resume = (Resume) o;

        // All four tests must hold, and the null tests come first, so the matcher and the unboxing
        // of position below never see a missing id or position.
        boolean show = resume.getMediaId() != null
                && resume.getPosition() != null
                && ResumeMatcher.matches(episode, resume.getMediaId())
                && CastHelper.normalizeId(holder.adapter.userId).equals(resume.getUserId());

        if (show) {
            // Position as a percent of duration: 300 of 1200 gives 25.0, and the int cast
            // truncates, so 99.9 shows as 99.
            double progress = resume.getPosition() * 100.0 / resume.getDuration();
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setProgress((int) progress);

            // الوقت المتبقي
            long remainingTime = ResumeProgressCalculator.remainingTime(resume, resume.getDuration());
            String formatted = CastHelper.formatTime(remainingTime, true);
            holder.binding.remainingText.setText(formatted);
            holder.binding.remainingText.setVisibility(View.VISIBLE);

        } else {
            // Zeroing as well as hiding means the bar holds no old value if it is made visible
            // again.
            holder.binding.progressBar.setProgress(0);
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.remainingText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
        // لا معالجة مخصصة
    }

    @Override
    public void onComplete() {
        // لا شيء بعد الانتهاء
    }
}
