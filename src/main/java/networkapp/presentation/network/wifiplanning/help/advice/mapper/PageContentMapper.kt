/*
 * Builds the custom content model of one help page. The page selects which image mapper receives
 * the advice, and PageEcoMapper supplies the eco label from the page and the box type.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import networkapp.presentation.network.wifiplanning.help.advice.model.CustomPageContentUi
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

internal class PageContentMapper : (StandbyAdvicePage, StandbyAdvice) -> CustomPageContentUi {
    /**
     * The three image mappers are created once per PageContentMapper and reused on every call;
     * none of them keeps state between calls.
     */
    val page1ImageMapper = Page1ImageMapper()
    val page2ImageMapper = Page2ImageMapper()
    val page3ImageMapper = Page3ImageMapper()

    override fun invoke(page: StandbyAdvicePage, advice: StandbyAdvice): CustomPageContentUi {
        return CustomPageContentUi(
            imageRes = when (page) {
                StandbyAdvicePage.STAND_BY -> page1ImageMapper(advice)
                StandbyAdvicePage.SLEEP -> page2ImageMapper(advice)
                StandbyAdvicePage.WAKE -> page3ImageMapper(advice)
            },
            ecoLabel = PageEcoMapper(page, advice.boxType)
        )
    }
}
