/*
 * Holds the facts the standby advice screen needs: box type, repeater presence, wake ability.
 */
package networkapp.presentation.network.wifiplanning.help.advice.model

import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType

data class StandbyAdvice(
    val boxType: StandbyBoxType,
    val hasRepeater: Boolean,
    val canWakeBox: Boolean
)
