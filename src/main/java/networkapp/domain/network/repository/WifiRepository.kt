/*
 * Declares Wi-Fi operations keyed by uid: global state and power saving, planning, access-point
 * and per-radio configuration, channel combinations, guest access and diagnostics. Most members
 * suspend; the display flag and warning timestamp members are plain calls, and the display pair
 * takes no uid. Radios are addressed by an Int radioNumber.
 */
package networkapp.domain.network.repository

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.Diagnostic
import networkapp.domain.network.model.RadioConfiguration
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiConfigurationUpdate
import networkapp.domain.network.model.WifiDefaultConfig
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiGuestAccess
import networkapp.domain.network.model.WifiPlanning

interface WifiRepository {

    // Wifi
    suspend fun getWifiState(uid: String): WifiGlobalState?
    suspend fun setWifiEnabled(uid: String, enableWifi: Boolean): Any?
    suspend fun isWifiPowerSavingEnabled(uid: String): Boolean
    suspend fun setWifiPowerSavingEnabled(uid: String, enable: Boolean)

    // Planning
    suspend fun getWifiPlanning(uid: String): WifiPlanning?
    suspend fun setWifiPlanning(uid: String, wifiPlanning: WifiPlanning)

    // Access point configuration
    suspend fun getDefaultWifiConfig(uid: String): WifiDefaultConfig?
    suspend fun getWifiConfiguration(uid: String): WifiConfigurationModel
    /**
     * Takes only the modified card of a WifiConfigurationUpdate, not the whole
     * WifiConfigurationModel that getWifiConfiguration returns.
     */
    suspend fun setWifiConfiguration(uid: String, modifiedCard: WifiConfigurationUpdate.WifiCard)

    // Radio configuration/state
    suspend fun getRadioConfiguration(uid: String): RadioConfiguration
    /**
     * Writes one radio's ApConfiguration, chosen by the same radioNumber index that
     * restartAccessPoint and getRadioChannelCombinations take.
     */
    suspend fun setRadioConfiguration(uid: String, radioNumber: Int, conf: ApConfiguration)
    suspend fun resetRadioConfiguration(uid: String)
    /**
     * Returns Any, so this interface fixes no result type.
     */
    suspend fun restartAccessPoint(uid: String, radioNumber: Int): Any

    // Radio channels
    suspend fun getRadioChannelCombinations(uid: String, radioNumber: Int): List<List<Int>>?

    // Guest wifi access
    suspend fun getWifiGuestAccesses(uid: String): List<WifiGuestAccess>?
    suspend fun createWifiGuestAccess(uid: String, wifiGuestAccess: WifiGuestAccess)
    /**
     * Deletes by a Long id, whereas createWifiGuestAccess takes a whole WifiGuestAccess.
     */
    suspend fun deleteWifiGuestAccess(uid: String, guestAccessId: Long)

    // Menu display
    fun isWifiDisplayed(): Boolean
    /**
     * Takes no argument, so the displayed flag can only be set, never cleared.
     */
    fun setWifiDisplayed()

    // Wifi dialog warning
    fun getWifiWarningLastDismissed(uid: String): Long?
    fun setWifiWarningLastDisplayed(timestamp: Long, uid: String)

    // Diagnostics
    suspend fun getDiagnostic(uid: String): Diagnostic?
    suspend fun fixProblems(uid: String, diagnostic: Diagnostic)
}
