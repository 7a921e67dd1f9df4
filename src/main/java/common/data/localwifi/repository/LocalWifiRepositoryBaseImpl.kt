/*
 * Holds the Wi-Fi queries shared by LocalWifiRepository implementations, built on the Wi-Fi and
 * connectivity services taken from the application context. Subclasses supply the raw supplicant
 * state and SSID, and this class turns them into a connecting flag and a cleaned SSID.
 * observeWifiAvailability registers a Wi-Fi network request and returns a session whose release
 * unregisters the callback, so callers must release it to stop receiving updates.
 */
package common.data.localwifi.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.SupplicantState.*
import android.net.wifi.WifiManager
import android.os.Build
import common.data.debugging.repository.FbxLoggerImpl
import common.domain.pairing.repository.LocalWifiRepository
import common.domain.pairing.repository.LocalWifiRepository.WifiSession

/**
 * Base abstract implementation of [LocalWifiRepository].
 *
 * @param context A [Context] to retrieve System Services
 */
abstract class LocalWifiRepositoryBaseImpl(
    context: Context,
    val logger: FbxLoggerImpl
) : LocalWifiRepository {
    val wifiManager: WifiManager? =
        context.applicationContext?.getSystemService(WifiManager::class.java)
    val connectivity: ConnectivityManager? =
        context.applicationContext?.getSystemService(ConnectivityManager::class.java)

    /**
     * A missing Wi-Fi service throws rather than reading as disabled.
     */
    override fun isEnabled(): Boolean =
        wifiManager?.isWifiEnabled ?: throw Exception("Wifi service is not available")

    override fun isConnecting(): Boolean =
        when (getWifiSupplicantState()) {
            // A null state and DISCONNECTED both count as still connecting, while COMPLETED counts
            // as not connecting.
            null,
            DISCONNECTED,
            AUTHENTICATING,
            ASSOCIATING,
            ASSOCIATED,
            FOUR_WAY_HANDSHAKE,
            GROUP_HANDSHAKE -> true

            INTERFACE_DISABLED,
            INACTIVE,
            SCANNING,
            DORMANT,
            UNINITIALIZED,
            INVALID,
            COMPLETED -> false
        }

    override fun isConnectedToWifi(): Boolean {
            return connectivity?.let {
                // A network bound to this process takes priority over the system default. If there
                // is no connectivity service or no capabilities, the result is false.
                val network = it.boundNetworkForProcess ?: it.activeNetwork
                val capabilities = it.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } ?: false
        }

    override fun observeWifiAvailability(callback: (Boolean) -> Unit): WifiSession {
        val cb = object : ConnectivityManager.NetworkCallback() {
            // Reports true when a Wi-Fi network matching the request becomes available and false
            // when it is lost.
            override fun onAvailable(network: Network) {
                callback(true)
            }

            override fun onLost(network: Network) {
                callback(false)
            }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        logger.d(
            TAG,
            "[${LocalWifiRepositoryBaseImpl::class.simpleName}] Request network with callback: $cb"
        )
        // Without a connectivity service nothing is registered, yet a session is still returned,
        // and its release then does nothing.
        connectivity?.requestNetwork(request, cb)

        return object : WifiSession {
            override fun release() {
                logger.d(
                    TAG,
                    "[${LocalWifiRepositoryBaseImpl::class.simpleName}] --- Unregister network callback: $cb"
                )
                connectivity?.unregisterNetworkCallback(cb)
            }
        }
    }

    abstract fun getWifiSupplicantState(): SupplicantState?

    abstract suspend fun getSsidInternal(): String?

    override suspend fun getSsid(): String? {
        // From Android R onward the placeholder "<unknown ssid>" is turned into null. On older
        // versions the compared value is null, so every non-null SSID passes through. For example,
        // "\"Home\"" becomes Home.
        val unknowValue =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "<unknown ssid>" else null
        val ssid = getSsidInternal()
        val returnedSsid = if (ssid != unknowValue) ssid else null
        return returnedSsid?.removeSurrounding("\"")
    }

    companion object {
        private const val TAG = "ConnectivityManager"
    }
}
