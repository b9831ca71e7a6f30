/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when an ad closes. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
