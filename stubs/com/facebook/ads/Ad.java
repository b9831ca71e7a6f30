/* Stand-in for Facebook Audience Network (com.facebook.ads), which needs its ad servers and so cannot run
   here: any ad (interstitial, banner, native), as the listeners receive it. */
package com.facebook.ads;

public interface Ad {
}
