/*
 * Reports the active network's transport and publishes changes to networkTypeLiveData through a
 * single default-network callback held in the companion object. registerDefaultNetworkCallback
 * builds a debounced task tied to the context's lifecycle, replaces any earlier callback and
 * registers a new one. That callback runs the task on link-property changes and sets NONE on loss.
 * unregisterNetworkCallback clears both, while isConnect and isConnectWifi query the active
 * network directly.
 */
package cloud.ixmerio.sdk.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.extension.debounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IxmeRioNetworkChecker {
    companion object {
        /**
         * Set only when the registering context is a LifecycleOwner; otherwise it stays null, so
         * link-property changes publish nothing.
         */
        internal var networkTask: ((Unit) -> Unit)? = null
        private var callback: ConnectivityManager.NetworkCallback? = null

        val networkTypeLiveData = IxmeRioStaticLiveData<IxmeRioNetworkType>()

        /**
         * Returns null when the service, the active network or its capabilities are missing, and
         * NONE when the network has none of the three checked transports.
         */
        internal fun getConnectedType(context: Context): IxmeRioNetworkType? {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return null
            val network = connectivityManager.activeNetwork ?: return null
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return null
            // Order decides ties: a network with both Wi-Fi and cellular transports reports WIFI.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> IxmeRioNetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> IxmeRioNetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> IxmeRioNetworkType.ETHERNET
                else -> IxmeRioNetworkType.NONE
            }
        }

        /**
         * An unknown state (null type) counts as connected; only an explicit NONE gives false.
         */
        fun isConnect(context: Context): Boolean {
            return getConnectedType(context)?.let {
                it != IxmeRioNetworkType.NONE
            } ?: true
        }

        /**
         * A null type also returns true here, so an unreadable state is treated as Wi-Fi.
         */
        fun isConnectWifi(context: Context): Boolean {
            return getConnectedType(context)?.let {
                it == IxmeRioNetworkType.WIFI
            } ?: true
        }

        fun registerDefaultNetworkCallback(context: Context) {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return
            networkTask = context.takeIf { it is LifecycleOwner }?.let {it as LifecycleOwner}?.run {
                // Link changes can arrive in bursts; debounce is given a 500 ms wait and the
                // owner's lifecycleScope before the type is re-read and published.
                debounce(
                    waitMs = 500L,
                    coroutineScope = lifecycleScope,
                    destinationFunction = {
                        val lifecycle = lifecycle

                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                getConnectedType(context)?.let {
                                    // A null type leaves the last published value in place.
                                    networkTypeLiveData.value = it
                                }
                            }
                        }
                    }
                )
            }

            // Dropping the earlier callback first keeps a single registration when this is called
            // repeatedly.
            callback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    networkTask?.invoke(Unit)
                }

                // Loss is published as NONE directly rather than through the debounced task, and
                // only while a LifecycleOwner context is not destroyed.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    val lifecycle = (context as? LifecycleOwner)?.lifecycle
                    if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                            networkTypeLiveData.value = IxmeRioNetworkType.NONE
                        }
                    }
                }
            }
            callback?.let {
                connectivityManager.registerDefaultNetworkCallback(it)
            }
        }

        fun unregisterNetworkCallback(context: Context) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return
            // Does nothing when no callback is registered; otherwise it clears the task as well,
            // so neither is reused after unregistering.
            callback?.let {
                connectivityManager.unregisterNetworkCallback(it)
                networkTask = null
                callback = null
            }
        }
    }
}
