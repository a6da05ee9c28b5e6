/*
 * Turns each received broadcast into one connected flag and hands it to the listener kept in the
 * shared companion field; with no listener set, the broadcast is ignored and the connectivity
 * service is never queried.
 */
package id.co.fenbetec.absenku.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        listener?.let {
            val ctx = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = ctx.activeNetworkInfo
            // A network that is still connecting counts as connected; no active network means
            // disconnected.
            val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
            it.onConnectivityChanged(isConnected)
        }
    }

    companion object {
        var listener: ConnectivityListener? = null
    }

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

}
