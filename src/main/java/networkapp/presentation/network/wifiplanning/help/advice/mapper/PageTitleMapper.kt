/*
 * Maps each help page to its title string resource, wrapped in a ParametricStringUi with an empty
 * argument list and false as the third argument. The page number in each resource name matches the
 * page's position on the help screen.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

internal class PageTitleMapper : (StandbyAdvicePage) -> ParametricStringUi {
    override fun invoke(page: StandbyAdvicePage): ParametricStringUi {
        // The when is exhaustive over StandbyAdvicePage, so a new page must be given a title here
        // or compilation fails.
        return when (page) {
            StandbyAdvicePage.STAND_BY -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page1_title),
                emptyList(),
                false
            )
            StandbyAdvicePage.SLEEP -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page2_title),
                emptyList(),
                false
            )
            StandbyAdvicePage.WAKE -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_page3_title),
                emptyList(),
                false
            )
        }
    }
}
