/*
 * Holds three feature flags for a box, compared by value.
 */
package common.domain.box.model

data class BoxCapabilities(
    val hasWakeOnPon: Boolean,
    val hasLedStrip: Boolean,
    val hasLcdOrientation: Boolean
)
