/*
 * Turns a domain Wi-Fi card update into BSS request data. beforeMap builds the Wi-Fi part from
 * enabled and captivePortal, which the static mapping ignores.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.requestdata.WifiBssData
import networkapp.domain.network.model.WifiConfigurationUpdate

@Mapper(withIgnoreUnmapped = true)
@MapToStatic(ignoredFields = ["enabled", "captivePortal"], mapFrom = [WifiBssData.Wifi::class])
abstract class WifiCardUpdateToBssData : (WifiConfigurationUpdate.WifiCard) -> WifiBssData {
    protected abstract fun WifiConfigurationUpdate.WifiCard.map(): WifiBssData

    @BeforeMapping
    protected fun WifiConfigurationUpdate.WifiCard.beforeMap(): WifiBssData {
        return when {
            // enabled wins when both fields are set. A captive portal change also sends
            // wifiEnabled true, and with neither field set both Wi-Fi flags are null.
            enabled != null -> WifiBssData(null, WifiBssData.Wifi(enabled))
            captivePortal != null -> WifiBssData(null, WifiBssData.Wifi(wifiEnabled = true, hotSpotEnabled = captivePortal.enabled))
            else -> WifiBssData(null, WifiBssData.Wifi(null, null))
        }
    }
}
