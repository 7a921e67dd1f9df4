/*
 * Maps each advice page kind to its title, always as an unformatted string resource. The titles
 * need no arguments, not even for MoreRepeaters, so this mapper takes no context. The resource
 * suffixes line up with DescriptionMapper: Location 1, Interference 2, OpenedArea 3, MoreRepeaters
 * 4, Ethernet 5.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class TitleMapper() : (SetupRepeaterAdvicePage) -> ParametricStringUi {

    /**
     * This when is exhaustive without an else, so a new page kind must be mapped here before the
     * code compiles.
     */
    override operator fun invoke(page: SetupRepeaterAdvicePage): ParametricStringUi = when (page) {
        SetupRepeaterAdvicePage.Location -> {
            ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_title_1))
        }

        SetupRepeaterAdvicePage.Interference -> {
            ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_title_2))
        }

        SetupRepeaterAdvicePage.OpenedArea -> {
            ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_title_3))
        }

        is SetupRepeaterAdvicePage.MoreRepeaters -> {
            ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_title_4))
        }

        SetupRepeaterAdvicePage.Ethernet -> {
            ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_title_5))
        }
    }
}
