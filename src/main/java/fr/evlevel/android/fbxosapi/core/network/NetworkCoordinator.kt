package fr.evlevel.android.fbxosapi.core.network

import android.net.ConnectivityManager
import android.net.Network
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.error.ForceLocalInterceptor
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import okhttp3.OkHttpClient

internal class NetworkCoordinator(
		val networkBinder: LocalNetworkBinder,
		configuration: FbxConfiguration,
		builder: OkHttpClient.Builder,
		val wifiNetworkStatusObserver: WifiNetworkStatusObserver,
		val logger: FbxLogger,
		val logs: Boolean
) {
	/* State */
	var wifiNetwork: Network? = null

	/* Force local interceptor */
	val localInterceptor = ForceLocalInterceptor(configuration) { it: Exception ->
		if (logs) { logger.w("NetworkCoordinator", "Connection failed ! $it") }
		// Switch wifi solely on timeout
		if (it is SocketTimeoutException) {
			// Rebinds only when a wifi network is known; a timeout with no wifi leaves the binding
			// unchanged.
			wifiNetwork?.let { wifi ->
				if (logs) { logger.d("NetworkCoordinator", "-> Switching to network $wifi") }
				networkBinder.bindNetwork("NetworkCoordinator", wifi)
			}
		}
	}

	/**
	 * Network callback for wifi changes, to be notify them
	 */
	private val wifiNetworkCallback = object : ConnectivityManager.NetworkCallback() {
		override fun onAvailable(network: Network) {
			// Set current wifi
			if (logs) { logger.d("NetworkCoordinator", "Wifi Network available : $network") }
			wifiNetwork = network
		}

		// Any lost wifi clears the state, without checking that it is the one stored.
		override fun onLost(network: Network) {
			// Unset current wifi
			if (logs) { logger.d("NetworkCoordinator", "Wifi Network lost : $network") }
			// Clear network
			if (logs) { logger.d("NetworkCoordinator", "-> Clear network mapping") }
			wifiNetwork = null
			networkBinder.releaseNetwork("NetworkCoordinator")
			// Disable forcing local network
			localInterceptor.forceLocal = false
		}
	}

	/**
	 * Resets the binding before the interceptor is added, so an earlier binding never leaks into
	 * this client.
	 */
	init {
		// Clear network
		if (logs) { logger.d("NetworkCoordinator", "-> Clear network mapping") }
		wifiNetwork = null
		networkBinder.releaseNetwork("NetworkCoordinator")
		// Disable forcing local network
		localInterceptor.forceLocal = false
		// Register interceptor
		builder.interceptors().add(localInterceptor)

		// Register for wifi callbacks
		WifiNetworkStatusObserver.synchronizedCoroutine(wifiNetworkStatusObserver.callbacks) {
			// Held only weakly, so the wifiNetworkCallback field is what keeps the callback alive.
			wifiNetworkStatusObserver.callbacks.add(WeakReference(wifiNetworkCallback))
			// Replays a network already up before registration. This runs on a later coroutine, so
			// wifiNetwork can still be null right after construction.
			wifiNetworkStatusObserver.lastAvailableNetwork?.let { network ->
				wifiNetworkCallback.onAvailable(network)
			}
		}
	}

	@Throws(Throwable::class)
	protected fun finalize() {
		// Unregister from wifi callbacks
		WifiNetworkStatusObserver.synchronizedCoroutine(wifiNetworkStatusObserver.callbacks) {
			// The weak reference is already cleared when this runs, so a cleared entry matches too.
			wifiNetworkStatusObserver.callbacks.firstOrNull { weakRef ->
				weakRef.get() == null || weakRef.get() == wifiNetworkCallback
			}?.let { weakRef ->
				wifiNetworkStatusObserver.callbacks.remove(weakRef)
			}
		}
	}
}
