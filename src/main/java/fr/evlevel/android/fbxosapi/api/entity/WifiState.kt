/*
 * Models a Wi-Fi status snapshot: an overall state, the radios expected to be present and an
 * optional power-saving capability.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiState(
    val state: State,
    val expectedPhys: List<ExpectedAccessPoint>?,
    val powerSavingCapability: PowerSavingCapability?
) {
    enum class State {
        enabled,
        disabled,
        disabled_planning
    }

    enum class PowerSavingCapability {
        supported,
        unsupported_box_model,
        unsupported_wifi_config
    }

    /**
     * Band reuses the access point configuration's band type; the radio id and band may be null.
     */
    data class ExpectedAccessPoint(
        val phyId: Long?,
        val band: WifiConfiguration.AccessPoint.Configuration.Band?,
        val detected: Boolean
    )
}
