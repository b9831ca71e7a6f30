/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when an ad is clicked. */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
