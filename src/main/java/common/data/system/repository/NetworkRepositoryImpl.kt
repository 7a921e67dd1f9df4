package common.data.system.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import common.data.debugging.repository.FbxLoggerImpl

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * All connectivity calls go through the nullable system service, so a missing ConnectivityManager
 * makes isVpnInUse return false and waitForInternet time out.
 */
class NetworkRepositoryImpl(
    context: Context,
    private val logger: FbxLoggerImpl
) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    fun isVpnInUse(): Boolean {
        // Only the active network is checked; no active network or no capabilities counts as no
        // VPN.
        val activeNetwork = connectivity?.activeNetwork ?: return false
        val capabilities = connectivity?.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    }

    /**
     * Returns true only if a network is seen validated within timeout milliseconds;
     * otherwise false. The callback is unregistered on every exit path.
     */
    suspend fun waitForInternet(timeout: Long): Boolean {
        var networkCallback: ConnectivityManager.NetworkCallback? = null
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        val capabilities = connectivity?.getNetworkCapabilities(network) ?: return
                        // A network that is available but not yet validated is ignored here, and the
                        // wait goes on until it is validated, another onAvailable or the timeout.
                        onCapabilitiesChanged(network, capabilities)
                    }

                    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                        if (continuation.isActive && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            logger.d("ConnectivityManager", "[${this@NetworkRepositoryImpl::class.simpleName}] --- Unregister network callback: $this")
                            // Unregister before resuming so no later callback can try to resume
                            // the same continuation a second time.
                            connectivity?.unregisterNetworkCallback(this)
                            continuation.resume(true)
                        }
                    }
                }
                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

                logger.d("ConnectivityManager", "[${this@NetworkRepositoryImpl::class.simpleName}] Request network with callback: $callback")
                connectivity?.requestNetwork(request, callback)
                // Kept outside the coroutine so both the cancellation handler and the timeout
                // branch can release it.
                networkCallback = callback

                // Timeout also cancels this coroutine, so this runs on timeout as well as on
                // outside cancellation.
                continuation.invokeOnCancellation {
                    networkCallback?.let {
                        logger.d("ConnectivityManager", "[${this@NetworkRepositoryImpl::class.simpleName}] --- Unregister network callback: $it")
                        connectivity?.unregisterNetworkCallback(it)
                        networkCallback = null
                    }
                }
            }
        } ?: run {
            // Timed out without a validated network: release the pending callback
            networkCallback?.let {
                logger.d("ConnectivityManager", "[${this@NetworkRepositoryImpl::class.simpleName}] --- Unregister network callback: $it")
                connectivity?.unregisterNetworkCallback(it)
            }
            false
        }
    }

}
