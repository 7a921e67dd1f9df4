/*
 * Picks the image for the third help page from the box type alone. The repeater flag is ignored,
 * so each box type maps to exactly one image.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

internal class Page3ImageMapper : (StandbyAdvice) -> Int {
    override fun invoke(advice: StandbyAdvice): Int {
        return when (advice.boxType) {
            StandbyBoxType.V8 -> R.drawable.img_standby_help_wake_v8
            StandbyBoxType.V9 -> R.drawable.img_standby_help_wake_v9
        }
    }
}
