/*
 * Converts each domain LED strip animation to its presentation type. As a class it can be passed
 * wherever an (Animation) -> LedStripAnimType? function is expected.
 */
package networkapp.presentation.home.details.server.ledstrip.mapper

import networkapp.domain.equipment.model.ServerLcdConfig.LedStrip.Animation
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimType

internal class LedStripAnimToPresentationMapper : (Animation) -> LedStripAnimType? {
    override fun invoke(animation: Animation): LedStripAnimType? = animation.mapToPresentation()
}

/**
 * Any animation outside the six listed values maps to null, so callers must drop or handle it.
 */
private fun Animation.mapToPresentation(): LedStripAnimType? = when (this) {
    Animation.ORGANIC -> LedStripAnimType.ORGANIC
    Animation.RAIN -> LedStripAnimType.RAIN
    Animation.STATIC -> LedStripAnimType.STATIC
    Animation.TRAIL -> LedStripAnimType.TRAIL
    Animation.WAVE -> LedStripAnimType.WAVE
    Animation.BREATHING -> LedStripAnimType.BREATHING
    else -> null
}
