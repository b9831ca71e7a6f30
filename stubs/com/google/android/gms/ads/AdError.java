/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: an error reported to a full-screen callback. Loads and shows here never
   fail, so only a caller (a test) makes one. */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(int code, String message, String domain) {
        // Keeps only the message, dropping code and domain.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
