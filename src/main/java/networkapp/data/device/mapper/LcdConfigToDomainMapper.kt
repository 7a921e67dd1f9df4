/*
 * Converts the LCD configuration into ServerLcdConfig: the numeric orientation becomes an enum,
 * hideWifiKey is inverted, and the LED strip block is built only when its required fields are
 * present.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LcdConfiguration
import kotlin.jvm.functions.Function1
import networkapp.domain.equipment.model.ServerLcdConfig

class LcdConfigToDomainMapper :
    Function1<LcdConfiguration, ServerLcdConfig> {
    val ledAnimationMapper = LedAnimationToDomain()

    override fun invoke(config: LcdConfiguration): ServerLcdConfig {
        return ServerLcdConfig(
            orientation = when (config.orientation) {
                // Only 0, 90, 180 and 270 are recognized; any other value, such as 45, becomes
                // STANDARD.
                0 -> ServerLcdConfig.Orientation.STANDARD
                90 -> ServerLcdConfig.Orientation.ROTATED_RIGHT
                180 -> ServerLcdConfig.Orientation.UPSIDE_DOWN
                270 -> ServerLcdConfig.Orientation.ROTATED_LEFT
                else -> ServerLcdConfig.Orientation.STANDARD
            },
            brightness = config.brightness,
            isWifiKeyEnabled = !config.hideWifiKey,
            orientationForced = config.orientationForced,
            ledStrip = config.ledStripBrightness
                ?.let {
                    // return@let null makes the strip null when ledStripEnabled or
                    // availableLedStripAnimations is null. Unknown names drop out of the available
                    // set, so ["wave","foo","wave"] gives {WAVE}, and an unknown current animation
                    // becomes UNKNOWN.
                    ServerLcdConfig.LedStrip(
                        brightness = it,
                        enabled = config.ledStripEnabled ?: return@let null,
                        animation = config.ledStripAnimation
                            ?.let { animation -> ledAnimationMapper(animation) }
                            ?: ServerLcdConfig.LedStrip.Animation.UNKNOWN,
                        availableAnimations = config
                            .availableLedStripAnimations
                            ?.mapNotNull { animation -> ledAnimationMapper(animation) }
                            ?.toSet()
                            ?: return@let null
                    )
                }
        )
    }
}
