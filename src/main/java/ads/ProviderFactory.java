/*
 * Builds a LiveDataPoster for target and posterKind. Owner is only checked for null, so a null
 * owner throws NullPointerException before anything is built.
 */
package ads;

import java.util.Objects;

import app.viewmodel.callbacks.LiveDataPoster;

public final class ProviderFactory {

    public static LiveDataPoster create(
            final androidx.lifecycle.MutableLiveData owner,
            final androidx.lifecycle.MutableLiveData target,
            final int posterKind
    ) {
        Objects.requireNonNull(owner);
        return new LiveDataPoster(target, posterKind);
    }
}
