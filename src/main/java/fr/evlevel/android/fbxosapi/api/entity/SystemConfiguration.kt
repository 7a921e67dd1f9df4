/*
 * Holds one snapshot of a device's system configuration as immutable values, with nested types for
 * disk state, expansion slots, fans, model details and sensors; only hasLte computes anything, by
 * scanning the expansion list.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class SystemConfiguration(
    val boardName: String,
    val boxAuthenticated: Boolean,
    val diskStatus: DiskStatus,
    val expansions: List<Expansion>?,
    val fans: List<Fan>,
    val firmwareVersion: String,
    val mac: String,
    val modelInfo: ModelInfo,
    val sensors: List<Sensor>,
    val serial: String,
    val uptime: String,
    val uptimeVal: Int,
    val userMainStorage: String
) {
    /**
     * Constant names are lowercase with underscores, so valueOf lookups must use exactly these
     * spellings.
     */
    enum class DiskStatus {
        not_detected, disabled, initializing, error, active
    }

    data class Expansion(
        val bundle: String,
        val present: Boolean,
        val probeDone: Boolean,
        val slot: Int,
        val supported: Boolean,
        val type: Type
    ) {
        enum class Type {
            unknown, dsl_lte, dsl_lte_external_antennas, ftth_p2p, ftth_pon, security
        }
    }

    data class Fan(
        val id: String,
        val name: String,
        val value: Int
    )

    /**
     * The has flags are nullable, so an unknown capability stays distinct from false and callers
     * must handle null.
     */
    data class ModelInfo(
        val hasDect: Boolean?,
        val hasExpansions: Boolean?,
        val hasHomeAutomation: Boolean?,
        val hasLanSfp: Boolean?,
        val hasWop: Boolean?,
        val hasLedStrip: Boolean?,
        val hasLcdOrientation: Boolean?,
        val internalHddSize: Int,
        val name: BoardName,
        val prettyName: String,
        val wifiType: String
    )

    data class Sensor(
        val id: String,
        val name: String,
        val value: Int
    )

    /**
     * A null or empty list gives false; a list holding only dsl_lte_external_antennas also gives
     * false, since just dsl_lte matches.
     */
    fun hasLte(): Boolean {
        return expansions?.any { it.type == Expansion.Type.dsl_lte } ?: false
    }
}
