/*
 * Picks the drawable for the first help page from a standby advice, choosing among four images by
 * box type and by whether a repeater is present. Both when expressions are exhaustive, so adding a
 * StandbyBoxType value stops compilation here until it gets its own branch.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

internal class Page1ImageMapper : (StandbyAdvice) -> Int {
    override fun invoke(advice: StandbyAdvice): Int {
        return when (advice.boxType) {
            StandbyBoxType.V8 -> {
                when (advice.hasRepeater) {
                    true -> R.drawable.img_standby_help_suspend_v8_repeater
                    false -> R.drawable.img_standby_help_suspend_v8_no_repeater
                }
            }
            StandbyBoxType.V9 -> {
                when (advice.hasRepeater) {
                    true -> R.drawable.img_standby_help_suspend_v9_repeater
                    false -> R.drawable.img_standby_help_suspend_v9_no_repeater
                }
            }
        }
    }
}
