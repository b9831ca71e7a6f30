/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when an ad opens. */
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
