/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here: one shared instance per process, holding the
   SessionManager and telling CastStateListeners about state changes on the main looper. */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    // No device is ever discovered until a session is started.
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    /**
     * The context is ignored and any thread may call this; the SDK requires the main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void setCastState(int newState) {
        if (newState == castState) {
            return;
        }
        castState = newState;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCastStateChanged(newState));
        }
    }
}
