/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here: told by CastContext when the cast state changes. */
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int newState);
}
