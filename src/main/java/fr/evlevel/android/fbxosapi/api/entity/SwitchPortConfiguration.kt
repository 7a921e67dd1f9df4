/*
 * Holds one switch port's duplex mode, speed text and numeric id.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class SwitchPortConfiguration (
    val duplex: Duplex,
    val speed: String?,
    val id: Int,
) {
    enum class Duplex {
        auto, full, half
    }
}
