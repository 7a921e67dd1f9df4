package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Data to modify the configuration of the LCD screen
 * @property orientation the absolute orientation of the screen
 * @property brightness the brightness of the screen
 * @property hideWifiKey should the screen hide the WiFi key
 * @property orientationForced should the absolute orientation be used
 * @property ledStripEnabled should the led strip be used
 * @property ledStripBrightness brightness of the led strip
 * @property ledStripAnimation animation of the led strip
 */
data class LcdConfigurationData(
        val orientation: Int? = null,
        val brightness: Int? = null,
        val hideWifiKey: Boolean? = null,
        val orientationForced: Boolean? = null,
        val ledStripEnabled: Boolean? = null,
        val ledStripBrightness: Int? = null,
        val ledStripAnimation: String? = null
)
