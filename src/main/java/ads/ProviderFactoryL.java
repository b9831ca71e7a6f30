/*
 * Builds a LiveDataSetter for target and posterKind. Owner is only required to be non-null, so a
 * null owner throws NullPointerException before anything is built.
 */
package ads;

import java.util.Objects;

import app.viewmodel.callbacks.LiveDataSetter;

public final class ProviderFactoryL {

    public static LiveDataSetter create(
            final androidx.lifecycle.MutableLiveData owner,
            final androidx.lifecycle.MutableLiveData target,
            final int posterKind
    ) {
        Objects.requireNonNull(owner);
        return new LiveDataSetter(target, posterKind);
    }
}
