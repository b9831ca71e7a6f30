package ads;

import com.ixbemex.dutafilk21.data.model.media.Resume;

public final class ResumeProgressCalculator {

    /**
     * Example: d 3600 with resume position 1200 gives 2400. The result is negative if the position
     * passes d.
     */
    public static int remainingTime(Resume r, int d) {
        return d - r.getResumePosition().intValue();
    }
}
