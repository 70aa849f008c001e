/*
 * Keeps one process-wide monitor that, once init has run, writes a log line each time the system's
 * default network becomes available or is lost. The registered flag is read and set under the init
 * lock, so repeat calls do not add a second callback.
 */
package com.soltevik.android.libs.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.soltevik.android.util.LogUtil;

/**
 * Watches the default network from init on and logs when it comes and goes.
 */
public class NetMonitor {
    private static final NetMonitor INSTANCE = new NetMonitor();
    private boolean registered;

    private NetMonitor() {
    }

    public static NetMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Registers once; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (registered) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LogUtil.log("network available");
            }

            @Override
            public void onLost(Network network) {
                LogUtil.log("network lost");
            }
        });
        // The flag is set only after registration returns, so if registerDefaultNetworkCallback
        // throws, it stays false and a later init tries again.
        registered = true;
    }
}
