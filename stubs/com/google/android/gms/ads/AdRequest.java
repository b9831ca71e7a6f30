/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: a request carries nothing that a load here would use. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
