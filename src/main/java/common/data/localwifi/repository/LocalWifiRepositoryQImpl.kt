/*
 * Joins the device to a given Wi‑Fi network by sending a network request built from its SSID and
 * WPA2 passphrase, and also registers a matching network suggestion. connect suspends until the
 * request callback reports the network as available or unavailable, then resumes with a session or
 * null. When the network becomes available, the process is bound to it through the shared
 * networkBinder. Releasing the session unbinds the process and unregisters the callback.
 * isDirectConnect reads that same process binding, so it is true between onAvailable and release.
 */
package common.data.localwifi.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import common.data.debugging.repository.FbxLoggerImpl
import common.domain.pairing.model.WifiConnectInfo
import common.domain.pairing.repository.LocalWifiRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal open class LocalWifiRepositoryQImpl(
    private val context: Context,
    logger: FbxLoggerImpl
) : LocalWifiRepositoryImpl(context, logger) {

    /**
     * Shared by connect, the callback and isDirectConnect; the binding it holds applies to the
     * whole process.
     */
    private val networkBinder = EvlevelOsService.serviceComponent.getNetworkBinder()

    final override suspend fun connect(info: WifiConnectInfo): LocalWifiRepository.WifiSession? =
        suspendCancellableCoroutine { c ->
            val ssid = info.ssid
            val password = info.password
            if (ssid != null && password != null) {
                // WEP is rejected with an exception before any suggestion or request is made,
                // since both the specifier and the suggestion carry only a WPA2 passphrase.
                if (info.security == WifiConnectInfo.EncryptionType.WEP) {
                    c.resumeWithException(UnsupportedOperationException("WEP is not supported"))
                    logger.d("ConnectivityManager", "Connection failed")
                } else {
                    // The suggestion runs concurrently in its own scope. Its result is ignored and
                    // any exception is only logged, so it never changes what connect returns.
                    CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ ->
                        logger.d("WifiConnectInfo", "Wifi Suggestion failed")
                    }) {
                        suggestWifiConnection(info)
                    }
                    // Resumes the coroutine only on a report that arrives while it is still
                    // active. If the caller has already cancelled and a network arrived, the new
                    // process binding is released so it does not linger.
                    val callback = WifiSessionCallback { wifiSession ->
                        if (c.isActive) {
                            c.resume(wifiSession)
                        } else if (c.isCancelled && wifiSession != null) {
                            networkBinder.releaseNetwork("ConnectivityManager")
                        }
                        logger.d(
                            "ConnectivityManager",
                            "Network request ${wifiSession?.let { "is OK" } ?: "is Ko"}"
                        )
                    }
                    val manager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val specifier = WifiNetworkSpecifier.Builder()
                        .setSsid(ssid)
                        .setWpa2Passphrase(password)
                        .build()
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build()
                    logger.d(
                        "ConnectivityManager",
                        "[${LocalWifiRepositoryQImpl::class.simpleName}] Request network with callback: $callback"
                    )
                    manager?.requestNetwork(request, callback)
                    // Cancelling connect unregisters the callback, which also withdraws the
                    // network request.
                    c.invokeOnCancellation { manager?.unregisterNetworkCallback(callback) }
                }
            } else {
                // With no SSID or no password, connect returns null without requesting anything.
                c.resume(null)
                UnsupportedOperationException("${ssid?.let { "" } ?: "ssid is null"} ${password?.let { "" } ?: "password is null"}")
                logger.d("ConnectivityManager", "Connection failed")
            }
        }

    /**
     * Always reports that Wi‑Fi was not enabled.
     */
    final override fun enableWifi(): Boolean = false

    final override fun isDirectConnect(): Boolean {
        return networkBinder.connectivityManager.boundNetworkForProcess != null
    }

    final override suspend fun suggestWifiConnection(info: WifiConnectInfo): Boolean {
        val wifiNetworkSuggestion = WifiNetworkSuggestion.Builder()
            .setSsid(info.ssid!!)
            .setWpa2Passphrase(info.password!!)
            .build()

        // Both branches make the same removal call with an empty list and build a one-element
        // list. Failures of the removal are caught only on the branch taken below R or when no
        // suggestions are present.
        val networkSuggestionArrayList = wifiManager?.let { wifiManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.networkSuggestions.isNotEmpty()) {
                wifiManager.removeNetworkSuggestions(emptyList())
                listOf(wifiNetworkSuggestion)
            } else {
                try {
                    wifiManager.removeNetworkSuggestions(emptyList())
                } catch (e: Exception) {
                    logger.w("ConnectivityManager", "removeNetworkSuggestions failed: ${e.message}")
                }
                listOf(wifiNetworkSuggestion)
            }
        }

        // Returns true only when the platform returns 0, its success status. With no WifiManager,
        // the comparison is null == 0, so the result is false.
        return wifiManager?.addNetworkSuggestions(networkSuggestionArrayList!!) == 0
    }

    /**
     * Bridges ConnectivityManager callbacks to connect: onAvailable yields a releasable session,
     * and onUnavailable yields null.
     */
    inner class WifiSessionCallback(private val onWifiSession: (LocalWifiRepository.WifiSession?) -> Unit) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            logger.d(
                "ConnectivityManager",
                "[${LocalWifiRepositoryQImpl::class.simpleName}] --- binding process to network"
            )
            // The process is bound before the session is handed over, so by the time connect
            // returns, traffic from this process goes over the requested network.
            networkBinder.bindNetwork("ConnectivityManager", network)

            // Pass a disconnect method to let the caller release the connection
            onWifiSession(object : LocalWifiRepository.WifiSession {
                override fun release() {
                    networkBinder.releaseNetwork("ConnectivityManager")
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { manager ->
                        logger.d(
                            "ConnectivityManager",
                            "[${LocalWifiRepositoryQImpl::class.simpleName}] --- Unregister network callback: ${this@WifiSessionCallback}"
                        )
                        // Unregisters this same callback instance, which ends the request that
                        // connect registered.
                        manager.unregisterNetworkCallback(this@WifiSessionCallback)
                    }
                }
            })
        }

        override fun onUnavailable() {
            onWifiSession(null)
        }
    }
}
