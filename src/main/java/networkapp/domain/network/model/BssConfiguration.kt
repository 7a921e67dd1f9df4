/*
 * Immutable settings value whose ssid and key may be null, alongside encryption and flags.
 */
package networkapp.domain.network.model

data class BssConfiguration(
    val enabled: Boolean,
    val ssid: String?,
    val encryption: WifiEncryptionType,
    val hideSsid: Boolean,
    val key: String?,
    val eapolVersion: Int,
    val wpsEnabled: Boolean
)
