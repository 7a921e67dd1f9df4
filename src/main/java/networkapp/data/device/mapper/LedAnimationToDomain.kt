/*
 * Matches an LED animation name exactly, case included, so "Wave" gives null.
 * LcdConfigToDomainMapper turns that null into UNKNOWN or drops the name.
 */
package networkapp.data.device.mapper

import kotlin.jvm.functions.Function1
import networkapp.domain.equipment.model.ServerLcdConfig

class LedAnimationToDomain : Function1<String, ServerLcdConfig.LedStrip.Animation?> {
    override fun invoke(animation: String): ServerLcdConfig.LedStrip.Animation? {
        return when (animation) {
            "breathing" -> ServerLcdConfig.LedStrip.Animation.BREATHING
            "organic" -> ServerLcdConfig.LedStrip.Animation.ORGANIC
            "static" -> ServerLcdConfig.LedStrip.Animation.STATIC
            "rain" -> ServerLcdConfig.LedStrip.Animation.RAIN
            "wave" -> ServerLcdConfig.LedStrip.Animation.WAVE
            "trail" -> ServerLcdConfig.LedStrip.Animation.TRAIL
            else -> null
        }
    }
}
