/*
 * Holds display settings, such as orientation, brightness and whether the Wi-Fi key is hidden,
 * plus LED strip settings whose nullable fields are left null when the JSON omits them.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LcdConfiguration(
        val orientation: Int,
        val brightness: Int,
        val hideWifiKey: Boolean,
        val orientationForced: Boolean,

        val ledStripEnabled: Boolean?,
        val ledStripBrightness: Int?,
        val ledStripAnimation: String?,
        val availableLedStripAnimations: List<String>?
) {
    /**
     * Named values for ledStripAnimation; nothing here checks a value against them or against
     * availableLedStripAnimations.
     */
    companion object {
        const val LED_STRIP_ANIMATION_STATIC = "static"
        const val LED_STRIP_ANIMATION_RAIN = "rain"
        const val LED_STRIP_ANIMATION_TRAIL = "trail"
        const val LED_STRIP_ANIMATION_WAVE = "wave"
        const val LED_STRIP_ANIMATION_BREATHING = "breathing"
        const val LED_STRIP_ANIMATION_ORGANIC = "organic"
    }
}
