/*
 * Watches wifi networks through one system callback and passes each availability and loss event on
 * to weakly held subscriber callbacks. The last available network is remembered, so a subscriber
 * that joins late can replay it. The callbacks list is the shared state: event dispatch and
 * subscriber changes both lock on it. Registration with the system happens at construction and is
 * undone in finalize.
 */
package fr.evlevel.android.fbxosapi.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WifiNetworkStatusObserver(context: Context, val logger: FbxLogger, logState: LogsState) {
	/* State */
	val callbacks = ArrayList<WeakReference<ConnectivityManager.NetworkCallback>>()
	/**
	 * Null until a wifi network becomes available, and cleared only when the lost network has the
	 * same handle.
	 */
	var lastAvailableNetwork: Network? = null

	val logs = logState == LogsState.ENABLED

	private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	/**
	 * Registration for wifi changes, to be notify them
	 */
	private val masterCallback = object : ConnectivityManager.NetworkCallback() {
		override fun onAvailable(network: Network) {
			// Set current wifi
			if (logs) { logger.d("WifiNetworkStatusObserver", "Wifi Network available : $network") }
			lastAvailableNetwork = network
			// Dispatch runs on the network callback thread, so onAvailable and onLost reach
			// callbacks in the order they arrive.
			synchronized(callbacks) {
				// Entries whose weak reference is cleared are skipped here but stay in the list.
				callbacks.forEach { it.get()?.onAvailable(network) }
			}
		}

		override fun onLost(network: Network) {
			// Unset current wifi
			if (logs) { logger.d("WifiNetworkStatusObserver", "Wifi Network lost : $network") }
			lastAvailableNetwork?.let {
				// Comparing handles means that losing an older network does not clear a newer one
				// that has become available since.
				if (network.networkHandle == it.networkHandle) {
					lastAvailableNetwork = null
				}
			}

			synchronized(callbacks) {
				callbacks.forEach { it.get()?.onLost(network) }
			}
		}
	}

	init {
		val wifiRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

		// Register for wifi changes
		connectivityManager.registerNetworkCallback(wifiRequest, masterCallback)
	}

	@Throws(Throwable::class)
	protected fun finalize() {
		// Unregister from wifi changes
		connectivityManager.unregisterNetworkCallback(masterCallback)
	}

	companion object {
		@JvmStatic
		fun synchronizedCoroutine(list: ArrayList<WeakReference<ConnectivityManager.NetworkCallback>>, function: CoroutineScope.() -> Unit) {
			// The block runs asynchronously, so the caller returns before the lock is taken, and
			// separate calls may run in any order.
			CoroutineScope(Dispatchers.Default).launch {
				synchronized(list) {
					function.invoke(this)
				}
			}
		}
	}
}
