/* Stand-in for Facebook Audience Network (com.facebook.ads), which needs its ad servers and so cannot run
   here: the error of a failed load. Loads here never fail, so only a caller (a test) makes one. */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
