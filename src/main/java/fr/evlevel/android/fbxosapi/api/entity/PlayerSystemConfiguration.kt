/*
 * Immutable value types holding a player's system report: board, firmware, serial, uptime,
 * optional model details, and sensor and fan readings, each as an id, name and integer value.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * Callers must null-check modelInfo and fans, but sensors is never null.
 */
data class PlayerSystemConfiguration(
    val modelInfo: ModelInfo?,
    val uptimeVal: String,
    val sensors: List<Sensor>,
    val uptime: String,
    val boardName: String,
    val fans: List<Fan>?,
    val configured: Boolean,
    val serial: String,
    val firmwareVersion: String
) {
    data class ModelInfo(
        val hasDect: Boolean,
        val hasExpansions: Boolean,
        val hasHomeAutomation: Boolean,
        val hasLanSfp: Boolean,
        val internalHddSize: Int,
        val name: String,
        val prettyName: String,
        val wifiType: String
    )

    data class Sensor(
        val id: String,
        val name: String,
        val value: Int
    )

    data class Fan(
        val id: String,
        val name: String,
        val value: Int
    )
}
