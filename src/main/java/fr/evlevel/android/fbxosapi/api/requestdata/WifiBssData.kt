/*
 * Request payload for a BSS, holding an optional shared-params flag and a configuration whose
 * every field is nullable.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration

data class WifiBssData(
    val useSharedParams: Boolean?,
    val config: Configuration,
) {
    /**
     * Takes flat named arguments, all defaulting to null, and packs every one except
     * useSharedParams into Configuration, so enableWps lands in wpsEnabled.
     */
    constructor(
        useSharedParams: Boolean? = null,
        enabled: Boolean? = null,
        ssid: String? = null,
        hideSsid: Boolean? = null,
        encryption: WifiConfiguration.Bss.Configuration.Encryption? = null,
        key: String? = null,
        enableWps: Boolean? = null
    ) : this(
        useSharedParams,
        Configuration(enabled, ssid, hideSsid, encryption, key, enableWps)
    )

    data class Configuration(
        val enabled: Boolean?,
        val ssid: String?,
        val hideSsid: Boolean?,
        val encryption: WifiConfiguration.Bss.Configuration.Encryption?,
        val key: String?,
        val wpsEnabled: Boolean?
    )
}
