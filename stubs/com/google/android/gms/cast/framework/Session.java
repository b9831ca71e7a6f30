/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here: a session with a device, kept in memory. It is
   connected from SessionManager.startSession() until SessionManager.endCurrentSession(...). */
package com.google.android.gms.cast.framework;

public abstract class Session {

    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
