/*
 * Maps a StandbyAdvice to the whole AdviceUi help screen: a fixed toolbar title, the list of
 * pages, and the next and end button labels. It first decides which pages apply, then hands each
 * page to PageMapper, which combines the title, message and content mappers.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

internal class StandbyAdviceToUi : (StandbyAdvice) -> AdviceUi {
    val pageMapper = PageMapper()

    override fun invoke(advice: StandbyAdvice): AdviceUi {
        return AdviceUi(
            toolbarTitle = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.standby_mode_help_top_title),
                emptyList(),
                false
            ),
            pages = when {
                // When the box cannot be woken, only the standby and sleep pages are shown; for
                // example, canWakeBox false gives two pages and true gives three, with WAKE last.
                // setOf keeps insertion order, so map produces the pages in that order.
                advice.canWakeBox.not() -> {
                    setOf(StandbyAdvicePage.STAND_BY, StandbyAdvicePage.SLEEP)
                }
                else -> {
                    setOf(StandbyAdvicePage.STAND_BY, StandbyAdvicePage.SLEEP, StandbyAdvicePage.WAKE)
                }
            }.map { pageMapper(advice, it) },
            button = AdviceUi.Button(
                nextButton = R.string.standby_mode_help_next_button,
                endButton = R.string.standby_mode_help_end_button
            )
        )
    }
}
