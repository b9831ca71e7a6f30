/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when an ad has loaded. */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String placementId, AppnextAdCreativeType creativeType);
}
