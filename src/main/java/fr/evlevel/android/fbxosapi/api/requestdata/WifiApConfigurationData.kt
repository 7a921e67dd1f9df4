/*
 * Request payload wrapping one radio configuration, whose ht settings reuse the entity's nested
 * type and may be null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration

data class WifiApConfigurationData(
    var config: Configuration
) {
    data class Configuration(
        val channelWidth: Int,
        val primaryChannel: Int,
        val secondaryChannel: Int,
        val dfsEnabled: Boolean,
        val ht: WifiConfiguration.AccessPoint.Configuration.Ht?
    )
}
