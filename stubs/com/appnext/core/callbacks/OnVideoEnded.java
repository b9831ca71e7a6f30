/* Stand-in for the Appnext SDK (com.appnext.core.callbacks), which no registry serves: told when a rewarded video has played to its end. */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
