/*
 * Returns the eco label string for a page, or null when the page has none. The first two pages
 * have one label per box type, with V8 getting the variant ending in pop. The wake page always
 * yields null, and that null is what CustomPageContentUi receives as ecoLabel.
 */
package networkapp.presentation.network.wifiplanning.help.advice.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType

/**
 * Declared as an object, so PageContentMapper calls it directly without creating an instance.
 */
internal object PageEcoMapper : (StandbyAdvicePage, StandbyBoxType) -> Int? {
    override fun invoke(page: StandbyAdvicePage, boxType: StandbyBoxType): Int? {
        return when (page) {
            StandbyAdvicePage.STAND_BY -> when (boxType) {
                StandbyBoxType.V8 -> R.string.standby_mode_help_page1_eco_pop
                StandbyBoxType.V9 -> R.string.standby_mode_help_page1_eco
            }
            StandbyAdvicePage.SLEEP -> when (boxType) {
                StandbyBoxType.V8 -> R.string.standby_mode_help_page2_eco_pop
                StandbyBoxType.V9 -> R.string.standby_mode_help_page2_eco
            }
            StandbyAdvicePage.WAKE -> null
        }
    }
}
