/*
 * Declares access to local Wi-Fi: enabling the radio, state queries, connecting to or suggesting a
 * network from WifiConnectInfo, and reading the current SSID.
 */
package common.domain.pairing.repository

import common.domain.pairing.model.WifiConnectInfo

interface LocalWifiRepository {
    /**
     * Return true if the enabling process has started.
     */
    fun enableWifi(): Boolean

    /**
     * The result is nullable, so unlike observeWifiAvailability this call may return no
     * WifiSession.
     */
    suspend fun connect(wifiConnectInfo: WifiConnectInfo): WifiSession?

    suspend fun suggestWifiConnection(wifiConnectInfo: WifiConnectInfo): Boolean

    fun isDirectConnect(): Boolean

    fun isEnabled(): Boolean

    fun isConnecting(): Boolean

    fun isConnectedToWifi(): Boolean

    fun observeWifiAvailability(callback: (Boolean) -> Unit): WifiSession

    suspend fun getSsid(): String?

    interface WifiSession {
        fun release()
    }
}
