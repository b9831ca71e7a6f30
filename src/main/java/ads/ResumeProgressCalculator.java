package ads;

import com.ixbemex.dutafilk21.data.model.media.Resume;

public final class ResumeProgressCalculator {

    /**
     * Example: duration 3600 with resume position 1200 gives 2400. The result is negative if the
     * position passes duration.
     */
    public static int remainingTime(Resume resume, int duration) {
        return duration - resume.getResumePosition().intValue();
    }
}
