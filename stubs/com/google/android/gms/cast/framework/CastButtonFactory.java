/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and so cannot run here. There is no media route picker: the menu item is returned as it is. */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        // A menu without that item gives null here, while the SDK throws IllegalArgumentException.
        return menu.findItem(menuResourceId);
    }
}
