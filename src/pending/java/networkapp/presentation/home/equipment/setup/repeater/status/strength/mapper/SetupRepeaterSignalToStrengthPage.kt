/*
 * Maps each signal strength value to the title, description and Wi-Fi level icon shown on the
 * strength page. The when has no else branch, so it must stay exhaustive, and adding a
 * SetupRepeaterSignalStrength value will not compile until it gets a branch here. Only Excellent
 * sets keepLocation to false; None, Bad and Good set it to true.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SignalStrengthPage

class SetupRepeaterSignalToStrengthPage : (SetupRepeaterSignalStrength) -> SignalStrengthPage {
    override fun invoke(signal: SetupRepeaterSignalStrength): SignalStrengthPage {
        return when (signal) {
            SetupRepeaterSignalStrength.None -> SignalStrengthPage(
                R.string.setup_repeater_too_far,
                R.string.setup_repeater_too_far_desc,
                R.drawable.ic_wifi_level_0,
                true
            )
            SetupRepeaterSignalStrength.Bad -> SignalStrengthPage(
                R.string.setup_repeater_bad,
                R.string.setup_repeater_bad_desc,
                R.drawable.ic_wifi_level_1,
                true
            )
            // Good uses the level 3 icon and Excellent uses level 4; no branch uses a level 2
            // icon.
            SetupRepeaterSignalStrength.Good -> SignalStrengthPage(
                R.string.setup_repeater_good,
                R.string.setup_repeater_good_desc,
                R.drawable.ic_wifi_level_3,
                true
            )
            SetupRepeaterSignalStrength.Excellent -> SignalStrengthPage(
                R.string.setup_repeater_excellent,
                R.string.setup_repeater_excellent_desc,
                R.drawable.ic_wifi_level_4,
                false
            )
        }
    }
}
