package ads;

import java.util.Objects;

import app.viewmodel.callbacks.LiveDataSetter;

public final class ProviderFactoryL {

    public static LiveDataSetter create(
            final androidx.lifecycle.h0_2 owner,
            final androidx.lifecycle.h0_2 target,
            final int keepAliveSeconds
    ) {
        Objects.requireNonNull(owner);
        return new LiveDataSetter(target, keepAliveSeconds);
    }
}
