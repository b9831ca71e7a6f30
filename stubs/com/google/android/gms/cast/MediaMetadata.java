/* Stand-in for the Google Cast SDK (com.google.android.gms.cast), which needs Google Play services and a
   receiver device and so cannot run here: the metadata shown for a cast item, kept in memory. */
package com.google.android.gms.cast;

import android.os.Bundle;

public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    /**
     * Kept, but there is no getMediaType here, unlike the SDK.
     */
    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
