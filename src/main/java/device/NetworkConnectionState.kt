package device

import android.content.Context
import android.net.ConnectivityManager

/**
 * ConnectionState over the system's connectivity service: connected while the active network is.
 */
class NetworkConnectionState(context: Context) : ConnectionState {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true
}
