/*
 * Reads the current Wi-Fi SSID and supplicant state from the active network's capabilities, using
 * the `connectivity` manager inherited from the parent class. The SSID lookup first checks that an
 * active network with transport info exists. It then registers a Wi-Fi callback that asks for
 * location info and suspends until the callback supplies an SSID. If no SSID arrives within 1000
 * ms, the lookup returns null. The callback is unregistered on its first capabilities update, on
 * timeout and on cancellation.
 */
package common.data.localwifi.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo

import common.data.debugging.repository.FbxLoggerImpl

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.coroutines.resume

internal class LocalWifiRepositorySImpl(
        context: Context,
        logger: FbxLoggerImpl
) : LocalWifiRepositoryQImpl(context, logger) {
    /**
     * Returns null straight away when there is no manager, no active network or no capabilities;
     * otherwise the SSID comes from the callback's update, not from the active network's own
     * capabilities.
     */
    override suspend fun getSsidInternal(): String? {
        val connectivity = connectivity ?: return null
        val activeNetwork = connectivity.activeNetwork ?: return null
        val capabilities = connectivity.getNetworkCapabilities(activeNetwork) ?: return null

        // Without transport info there is no SSID to wait for.
        capabilities.transportInfo ?: return null

        // On timeout, withTimeoutOrNull cancels the inner suspension, which runs the
        // invokeOnCancellation cleanup below and makes this method return null.
        return withTimeoutOrNull(1000) {
            return@withTimeoutOrNull suspendCancellableCoroutine { cont ->
                val networkCallback = object : ConnectivityManager.NetworkCallback(
                        ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
                ) {
                    // The callback unregisters itself before reading, so it handles one update; it
                    // resumes only when transportInfo is a WifiInfo whose ssid is non-null.
                    override fun onCapabilitiesChanged(
                            network: Network,
                            networkCapabilities: NetworkCapabilities
                    ) {
                        logger.d(
                                "ConnectivityManager",
                                "[${LocalWifiRepositorySImpl::class.simpleName}] --- Unregister network callback: $this"
                        )
                        connectivity.unregisterNetworkCallback(this)
                        ((networkCapabilities.transportInfo as? WifiInfo)?.ssid)?.let {
                            cont.resume(it)
                        }
                    }
                }
                val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

                logger.d(
                        "ConnectivityManager",
                        "[${LocalWifiRepositorySImpl::class.simpleName}] Request network with callback: $networkCallback"
                )
                connectivity.registerNetworkCallback(request, networkCallback)

                // Runs on timeout or caller cancellation so the registered callback does not
                // outlive the suspended call.
                cont.invokeOnCancellation {
                    logger.d(
                            "ConnectivityManager",
                            "[${LocalWifiRepositorySImpl::class.simpleName}] --- Unregister network callback: $networkCallback"
                    )
                    connectivity.unregisterNetworkCallback(networkCallback)
                }
            }
        }
    }

    /**
     * Reads synchronously without a callback; returns null when the manager, the capabilities or a
     * WifiInfo transport is missing.
     */
    override fun getWifiSupplicantState(): SupplicantState? {
        val connectivity = connectivity ?: return null
        val activeNetwork = connectivity.activeNetwork
        val capabilities = connectivity.getNetworkCapabilities(activeNetwork)
        return (capabilities?.transportInfo as? WifiInfo)?.supplicantState
    }
}
