package app.ads;

import com.ixbemex.dutafilk21.util.ImageRequest;

import transitions.Transitions;

public final class SchedulerUtils {
    /**
     * Adds a cross-fade and the given placeholder resource, then returns the request from the
     * chain.
     */
    public static ImageRequest subscribeOnScheduler(ImageRequest request, int placeholder) { return request.transition(Transitions.crossFade()).placeholder(placeholder); }
}
