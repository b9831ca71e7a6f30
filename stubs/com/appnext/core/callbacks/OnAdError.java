/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when an ad fails. */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
