package networkapp.domain.standby.model

import common.domain.box.model.BoxModel

/**
 * Standby information.
 * @param box the box model.
 * @param hasRepeater true if at least one repeater is enabled.
 * @param canWakeBox true if user set wop sid.
 */
data class StandbyAdvice(
    val box: BoxModel,
    val hasRepeater: Boolean,
    val canWakeBox: Boolean
)
