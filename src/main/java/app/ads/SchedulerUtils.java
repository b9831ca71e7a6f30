/*
 * Glide helper that adds a cross-fade transition and a placeholder resource to a drawable request.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class SchedulerUtils {
    /**
     * placeholder is a drawable resource id; the result is the builder that placeholder returns,
     * so callers keep chaining on it.
     */
    public static RequestBuilder<Drawable> crossFadeWithPlaceholder(RequestBuilder<Drawable> request, int placeholder) { return request.transition(DrawableTransitionOptions.withCrossFade()).placeholder(placeholder); }
}
