/*
 * Picks the image for the second help page using the same two-by-two choice as the first page, but
 * from the separate wifi set of drawables.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

internal class Page2ImageMapper : (StandbyAdvice) -> Int {
    override fun invoke(advice: StandbyAdvice): Int {
        return when (advice.boxType) {
            StandbyBoxType.V8 -> {
                // The repeater flag selects the variant within a box type; for example, a V9 box
                // with a repeater gets img_standby_help_wifi_v9_repeater.
                when (advice.hasRepeater) {
                    true -> R.drawable.img_standby_help_wifi_v8_repeater
                    false -> R.drawable.img_standby_help_wifi_v8_no_repeater
                }
            }
            StandbyBoxType.V9 -> {
                when (advice.hasRepeater) {
                    true -> R.drawable.img_standby_help_wifi_v9_repeater
                    false -> R.drawable.img_standby_help_wifi_v9_no_repeater
                }
            }
        }
    }
}
