/*
 * Broadcast receiver that shows a short toast when it is called while there is no active network
 * or the active one is not connected.
 */
package com.calleza.aichat.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.calleza.aichat.reform.showToast

/**
 * 网络变化广播
 */
class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo makes the safe call give null, and null != true, so a missing
        // network counts as disconnected.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            context.showToast("网络不给力")
        }
    }
}
