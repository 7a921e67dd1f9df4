package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.SwitchPortConfiguration

/**
 * Body data needed to configure a switch port.
 */
data class SwitchPortConfigurationData(
    val duplex: SwitchPortConfiguration.Duplex,
    val speed: String?,
)
