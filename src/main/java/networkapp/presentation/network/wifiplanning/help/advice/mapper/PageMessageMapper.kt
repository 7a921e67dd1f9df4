/*
 * Maps each help page to its message string resource, wrapped in a ParametricStringUi with no
 * format arguments and false as the third argument. It mirrors PageTitleMapper, and the two differ
 * only in the resources they select.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

internal class PageMessageMapper : (StandbyAdvicePage) -> ParametricStringUi {
    override fun invoke(page: StandbyAdvicePage): ParametricStringUi {
        // The when covers every StandbyAdvicePage value, so a new page needs a message here before
        // the code compiles.
        return when (page) {
            StandbyAdvicePage.STAND_BY -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page1_message),
                emptyList(),
                false
            )
            StandbyAdvicePage.SLEEP -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page2_message),
                emptyList(),
                false
            )
            StandbyAdvicePage.WAKE -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page3_message),
                emptyList(),
                false
            )
        }
    }
}
