/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here: the cast states that CastStateListener receives. */
package com.google.android.gms.cast.framework;

public final class CastState {

    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    /**
     * CONNECTING, which the SDK reports as 3 between NOT_CONNECTED and CONNECTED, is absent here.
     */
    public static final int CONNECTED = 4;

    private CastState() {
    }
}
