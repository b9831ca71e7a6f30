/*
 * Reports whether the device is connected over the mobile network right now; isOnMobileData is
 * only another name for isMobileData.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /** True when the active connection is the mobile network (the "Wi-Fi only" setting's case). */
    public static boolean isMobileData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null and the answer is false, as it is for an active
        // network that is not connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isOnMobileData(Context context) {
        return isMobileData(context);
    }
}
