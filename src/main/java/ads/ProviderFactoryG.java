/*
 * Builds a MediaLiveDataPoster for target and posterKind. Owner is used only in a null check, so a
 * null owner throws NullPointerException and no poster is created.
 */
package ads;

import java.util.Objects;

import app.viewmodel.callbacks.MediaLiveDataPoster;

public final class ProviderFactoryG {

    public static MediaLiveDataPoster create(
            final androidx.lifecycle.MutableLiveData owner,
            final androidx.lifecycle.MutableLiveData target,
            final int posterKind
    ) {
        Objects.requireNonNull(owner);
        return new MediaLiveDataPoster(target, posterKind);
    }
}
