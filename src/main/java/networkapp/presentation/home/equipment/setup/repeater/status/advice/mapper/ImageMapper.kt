/*
 * Picks the drawable that illustrates each advice page kind. MoreRepeaters is matched by type, so
 * every shop URL it carries gets the same image.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper

import fr.evlevel.network.R

import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class ImageMapper() : (SetupRepeaterAdvicePage) -> Int {

    /**
     * The result is a drawable resource id, not a loaded image.
     */
    override operator fun invoke(page: SetupRepeaterAdvicePage): Int = when (page) {
        SetupRepeaterAdvicePage.Location -> R.drawable.img_repeater_advice_location
        SetupRepeaterAdvicePage.Interference -> R.drawable.img_repeater_advice_interference
        SetupRepeaterAdvicePage.OpenedArea -> R.drawable.img_repeater_advice_opened_area
        is SetupRepeaterAdvicePage.MoreRepeaters -> R.drawable.img_repeater_advice_add_repeater
        SetupRepeaterAdvicePage.Ethernet -> R.drawable.img_repeater_advice_ethernet
    }
}
