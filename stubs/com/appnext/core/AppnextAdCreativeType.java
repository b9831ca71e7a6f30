/* Stand-in for the Appnext SDK (com.appnext.core), which no registry serves: the kind of creative a loaded ad has. */
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
