/* Stand-in for Facebook Audience Network (com.facebook.ads), which needs its ad servers and so cannot run
   here: the error type of a failed load, which the app's listeners take. Loads here never fail. */
package com.facebook.ads;

public class AdError {
}
