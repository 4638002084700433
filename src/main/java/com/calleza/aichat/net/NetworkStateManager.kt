/*
 * Keeps one app-wide connectivity receiver and ties its registration to a lifecycle. Once the
 * shared instance is added as an observer, it registers the receiver for CONNECTIVITY_ACTION on
 * resume and unregisters it on pause.
 */
package com.calleza.aichat.net

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calleza.aichat.utils.Utils

/**
 * 监听网络结果
 */
class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    private var networkStateReceive: NetworkStateReceive = NetworkStateReceive()
    companion object {
        private val S_MANAGER: NetworkStateManager = NetworkStateManager()
        val instance: NetworkStateManager
            get() = S_MANAGER
    }
    override fun onPause(owner: LifecycleOwner) {
        // This must follow a matching onResume, because unregistering a receiver that is not
        // registered throws.
        Utils.getApp().unregisterReceiver(networkStateReceive)
    }
    override fun onResume(owner: LifecycleOwner) {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        Utils.getApp().registerReceiver(networkStateReceive, intentFilter)
    }
}
