/* Stand-in for the Appnext SDK (com.appnext.base), which no registry serves: there is no network to set up. */
package com.appnext.base;

import android.content.Context;

public final class Appnext {

    private Appnext() {}

    public static void init(Context context) {
    }
}
