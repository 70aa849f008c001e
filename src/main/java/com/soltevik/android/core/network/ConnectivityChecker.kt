/*
 * Publishes internet connectivity as LiveData for lifecycle owners. A network callback registered
 * at construction posts true or false as networks appear and are lost. ON_RESUME posts the current
 * state, and ON_DESTROY unregisters the callback. The monitoringConnectivity flag keeps the
 * callback from being unregistered twice.
 */
package com.soltevik.android.core.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class ConnectivityChecker constructor(private val connectivityManager: ConnectivityManager) :
    LifecycleObserver {

    /**
     * 网络状态观察者
     */
    private val _connectedStatus = MutableLiveData<Boolean>()

    /**
     * 网络状态对外输出
     */
    val connectedStatus: LiveData<Boolean>
        get() = _connectedStatus

    /**
     * postValue is used because these callbacks run off the main thread. Values posted close
     * together may merge, so observers may see only the last one.
     */
    private val connectivityCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _connectedStatus.postValue(true)
            }

            override fun onLost(network: Network) {
                _connectedStatus.postValue(false)
            }
        }

    private var monitoringConnectivity = false

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            connectivityCallback
        )
        monitoringConnectivity = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopMonitoringConnectivity() {
        // Unregistering a callback that is not registered throws, so this flag stops repeated
        // destroy events from unregistering it again.
        if (monitoringConnectivity) {
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
            monitoringConnectivity = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startMonitoringConnectivity() {
        // Reads the active network's state so observers get a value on resume without waiting for
        // the next callback.
        val networkInfo = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnected
        _connectedStatus.postValue(isConnected)
        monitoringConnectivity = true
    }
}
