/*
 * Follows system network callbacks and turns them into NetworkState updates. onAvailable builds a
 * new state, whose constructor reports connectivity at once. The other callbacks update that state
 * and do nothing until the first onAvailable, because the state starts null. onUnavailable skips
 * the state and notifies the listener directly.
 */
package app.diagnostics

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkChangeCallback(private val connectivityManager: ConnectivityManager, private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback()
{
    var networkState: NetworkMonitor.NetworkState? = null

    override fun onAvailable(network: Network)
    {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Capabilities that come back null count as true because of the != false check; otherwise
        // both internet and validated capabilities are needed. The result becomes the state's
        // connected flag.
        val validated = networkCapabilities?.run { hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) } != false

        networkState = NetworkMonitor.NetworkState(network, monitor.networkCallback, validated)
    }

    override fun onBlockedStatusChanged(network: Network, isBlocked: Boolean)
    {
        networkState?.update(network, validated = isBlocked)
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities)
    {
        // For example, internet present but not yet validated gives connected = false.
        networkState?.update(
            network, connected = capabilities.run { hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
    }

    override fun onLost(network: Network)
    {
        // The state ignores a lost network that is not the one it was built for.
        networkState?.update(network, connected = false)
    }

    override fun onUnavailable()
    {
        monitor.networkCallback.onUnavailable()
    }

}
