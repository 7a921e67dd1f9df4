/*
 * Describes one Wi-Fi access point, keyed by BSS id and AP id, with hand-written equality, hashing
 * and text output that all leave out guestSsid.
 */
package networkapp.domain.network.model

import java.util.Objects

class WifiInfoModel(
    val bssId: String,
    val apId: Int,
    val ssid: String?,
    val isEnabled: Boolean,
    val hideSsid: Boolean,
    val key: String?,
    val encryptionType: WifiEncryptionType?,
    val band: Band?,
    val isWpsEnabled: Boolean,
    val state: WifiState,
    val useSharedBssConfiguration: Boolean,
    val guestSsid: String? = null
) {
    enum class Band { _2_4G, _5G, _6G, UNKNOWN }

    /**
     * Compares every constructor property except guestSsid, so two models that differ only in
     * guest SSID are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiInfoModel) return false
        if (bssId != other.bssId) return false
        if (apId != other.apId) return false
        if (ssid != other.ssid) return false
        if (isEnabled != other.isEnabled) return false
        if (hideSsid != other.hideSsid) return false
        if (key != other.key) return false
        if (encryptionType != other.encryptionType) return false
        if (band != other.band) return false
        if (isWpsEnabled != other.isWpsEnabled) return false
        if (state != other.state) return false
        if (useSharedBssConfiguration != other.useSharedBssConfiguration) return false
        return true
    }

    /**
     * Hashes only four of the fields that equals compares, which keeps equal models on equal
     * hashes. Models that differ only in, say, band or state share a hash.
     */
    override fun hashCode(): Int = Objects.hash(ssid, key, encryptionType, hideSsid)

    /**
     * Lists the same eleven fields that equals compares, with guestSsid left out.
     */
    override fun toString(): String {
        return "WifiInfoModel(bssId=$bssId, apId=$apId, ssid=$ssid, isEnabled=$isEnabled, " +
                "hideSsid=$hideSsid, key=$key, encryptionType=$encryptionType, band=$band, " +
                "isWpsEnabled=$isWpsEnabled, state=$state, useSharedBssConfiguration=$useSharedBssConfiguration)"
    }
}
