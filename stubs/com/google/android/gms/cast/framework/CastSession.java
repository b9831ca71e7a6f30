/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and a receiver device and so cannot run here: a cast session whose receiver is the in-memory
   RemoteMediaClient. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    /** Null once the session is no longer connected, as in the SDK. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
