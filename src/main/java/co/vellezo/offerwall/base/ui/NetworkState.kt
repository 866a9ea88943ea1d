/*
 * Classifies the active network as WIFI, CELLULAR or NONE from its ConnectivityManager
 * capabilities.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import co.vellezo.offerwall.model.enums.AONetworkState

internal val Context.networkState: AONetworkState
	get() {
		(getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { connectivityManager ->
			connectivityManager.activeNetwork?.let { activeNetwork ->
				connectivityManager.getNetworkCapabilities(activeNetwork)?.apply {
					// Wi-Fi is checked first, so a network with both transports counts as WIFI;
					// any other transport gives NONE.
					return when {
						hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> AONetworkState.WIFI
						hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> AONetworkState.CELLULAR
						else -> AONetworkState.NONE
					}
				}
			}
		}
		// Reached when the service, the active network or its capabilities is null.
		return AONetworkState.NONE
	}
