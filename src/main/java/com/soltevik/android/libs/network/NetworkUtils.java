/*
 * Answers connectivity questions from the capabilities of the currently active network, which are
 * looked up fresh on every call.
 */
package com.soltevik.android.libs.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtils {

    /**
     * The phone has a network connection.
     */
    public static boolean isConnection(Context context) {
        // True whenever an active network reports capabilities, even one without internet access.
        return capabilities(context) != null;
    }

    /**
     * The connection reaches the internet.
     */
    public static boolean isAvailable(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        // Needs both INTERNET and VALIDATED, so a network that claims internet but has not passed
        // the system's check gives false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the lookup yields null, so both public methods answer
        // false.
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
