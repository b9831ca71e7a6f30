/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here. There is no device discovery: a session exists
   only after startSession(), which a test or the start calls in place of the user picking a device. */
package com.google.android.gms.cast.framework;

public class SessionManager {

    private final CastContext castContext;
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /** Null while no session is connected. */
    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Stand-in only: connects a new session (ending the current one) and returns it. */
    public CastSession startSession() {
        if (currentSession != null) {
            currentSession.connected = false;
        }
        currentSession = new CastSession();
        currentSession.connected = true;
        // The state jumps straight to CONNECTED, so listeners never see the SDK's CONNECTING step
        // before it.
        castContext.setCastState(CastState.CONNECTED);
        return currentSession;
    }

    /** Disconnects the current session, if any. Its receiver state goes with it, whatever stopCasting says. */
    public void endCurrentSession(boolean stopCasting) {
        if (currentSession == null) {
            return;
        }
        currentSession.connected = false;
        currentSession = null;
        castContext.setCastState(CastState.NOT_CONNECTED);
    }
}
