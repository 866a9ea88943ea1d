/*
 * Keeps the connectivity flags for one network and reports changes to a shared
 * NetworkCallbackListener. A NetworkState reports its initial connected flag as soon as it is
 * built. After that, update reports only when the network matches and a flag actually changes. The
 * available path logs, clears the event state's paused flag and launches NetworkAvailableCoroutine
 * on the event's scope and dispatcher. Every other reported case calls onUnavailable.
 */
package app.diagnostics

import android.content.Context
import android.net.Network
import ar.NetworkAvailableCoroutine
import kotlinx.coroutines.launch
import app.connector.NetworkCallbackListener
import xq.EventLogger

class NetworkMonitor(context: Context, val logger: EventLogger, val networkCallback: NetworkCallbackListener)
{
    class NetworkState(
        private val network: Network,
        private val networkCallback: NetworkCallbackListener,
        var connected: Boolean
    )
    {
        /**
         * Starts false, so a new state counts as unvalidated until an update sets the flag.
         */
        private var validated = false

        /**
         * The defaults keep the current values, so a caller can change one flag and leave the
         * other as it is.
         */
        internal fun update(network: Network, connected: Boolean = this.connected, validated: Boolean = this.validated)
        {
            // Updates for any other network are ignored entirely and change no flag.
            if (network == this.network)
            {
                // The change is computed before the fields are overwritten. For example, with
                // connected true and validated false, update(connected = true) finds no change and
                // reports nothing.
                val connectivityChanged = this.connected != connected || this.validated != validated
                this.connected = connected
                this.validated = validated

                if (connectivityChanged)
                {
                    // Of the changed combinations, only connected with not validated takes the
                    // available path. For example, connected true with validated true reports
                    // unavailable.
                    if (connected && !validated)
                    {
                        networkCallback.apply {
                            event.logger.info("AndroidNetworkListener, onNetworkAvailable.")
                            event.state.paused = false
                            event.scope.launch(event.dispatcher, block = NetworkAvailableCoroutine(event))
                        }
                    }
                    else
                    {
                        networkCallback.onUnavailable()
                    }
                }
            }
        }

        init
        {
            if (connected)
            {
                networkCallback.apply {
                    event.logger.info("AndroidNetworkListener, onNetworkAvailable.")
                    event.state.paused = false
                    event.scope.launch(event.dispatcher, block = NetworkAvailableCoroutine(event))
                }
            }
            else
            {
                networkCallback.onUnavailable()
            }
        }
    }
}
