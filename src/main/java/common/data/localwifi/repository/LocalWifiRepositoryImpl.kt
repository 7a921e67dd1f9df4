/*
 * Connects to a Wi-Fi network through the WifiConfiguration API. connect builds a configuration
 * from WifiConnectInfo, adds it, and then forces the device onto it, while suggestWifiConnection
 * only reports whether connect succeeded. A successful connection returns a NoOpWifiSession
 * because nothing needs releasing. The SSID and supplicant state are read from the WifiManager
 * connection info, which the base class then interprets.
 */
package common.data.localwifi.repository

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import common.data.debugging.repository.FbxLoggerImpl
import common.domain.pairing.model.WifiConnectInfo
import common.domain.pairing.repository.LocalWifiRepository
import common.domain.pairing.repository.LocalWifiRepository.WifiSession

/**
 * Implementation of [LocalWifiRepository]
 *
 * @param context A [Context] to retrieve [WifiManager] service
 */
open class LocalWifiRepositoryImpl(
    context: Context,
    logger: FbxLoggerImpl
) : LocalWifiRepositoryBaseImpl(context, logger) {

    /**
     * Returned after a successful connect, since this connection path registers nothing that would
     * later need undoing.
     */
    class NoOpWifiSession : WifiSession {
        override fun release() {}
    }

    override suspend fun suggestWifiConnection(info: WifiConnectInfo): Boolean {
        return connect(info) != null
    }

    override suspend fun connect(info: WifiConnectInfo): WifiSession? {
        val reconnected = wifiManager?.let { wifiManager ->
            val scheme = when (info.security) {
                WifiConnectInfo.EncryptionType.WPA -> 1
                WifiConnectInfo.EncryptionType.WEP -> 2
                null -> -1
            }
            val config = with(info) {
                WifiConfiguration().apply {
                    // The SSID and the WPA key are stored in double quotes, so an ssid of Home is
                    // written as "\"Home\"".
                    SSID = String.format("\"%s\"", ssid)
                    status = WifiConfiguration.Status.DISABLED
                    priority = 40
                    when (scheme) {
                        1 -> {
                            preSharedKey = String.format("\"%s\"", password)
                        }

                        -1, 2 -> {
                            wepKeys[0] = password
                            wepTxKeyIndex = 0
                            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                        }
                    }
                }
            }
            // addNetwork returns a negative id on failure, and that leads to false. On success the
            // device disconnects and enables only the new network, and the result of reconnect()
            // decides the outcome.
            val netId = wifiManager.addNetwork(config)
            when (netId >= 0) {
                true -> {
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(netId, true)
                    wifiManager.reconnect()
                }

                else -> false
            }
        } ?: false
        // Null means the WifiManager was missing, adding the network failed, or reconnect reported
        // failure.
        return if (reconnected) NoOpWifiSession() else null
    }

    override fun enableWifi(): Boolean {
        return wifiManager?.setWifiEnabled(true) ?: false
    }

    @Suppress("DEPRECATION")
    override suspend fun getSsidInternal(): String? {
        // Returns the SSID as the system reports it, possibly quoted or a placeholder. getSsid in
        // the base class strips the quotes and filters the placeholder.
        return wifiManager?.connectionInfo?.ssid
    }

    @Suppress("DEPRECATION")
    override fun getWifiSupplicantState(): SupplicantState? {
        return wifiManager?.connectionInfo?.supplicantState
    }

    override fun isDirectConnect(): Boolean = false
}
