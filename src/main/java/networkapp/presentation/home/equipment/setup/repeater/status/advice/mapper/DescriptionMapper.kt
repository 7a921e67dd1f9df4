/*
 * Maps each advice page kind to the text shown as its description. Location, Interference,
 * OpenedArea and Ethernet each resolve to a fixed string resource that is looked up later.
 * MoreRepeaters is the only case that needs the context: its resource is formatted right away with
 * the page's shop URL and returned as a raw string.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper

import android.content.Context

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class DescriptionMapper(val context: Context) : (SetupRepeaterAdvicePage) -> ParametricStringUi {
    override operator fun invoke(page: SetupRepeaterAdvicePage): ParametricStringUi =
        when (page) {
            SetupRepeaterAdvicePage.Location -> {
                ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_desc_1))
            }

            SetupRepeaterAdvicePage.Interference -> {
                ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_desc_2))
            }

            SetupRepeaterAdvicePage.OpenedArea -> {
                ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_desc_3))
            }

            is SetupRepeaterAdvicePage.MoreRepeaters -> {
                // This is the only branch that sets formattedText, and it returns text already
                // resolved for the context's current resources.
                ParametricStringUi(
                    ParametricStringUi.RawString(
                        context.getString(
                            R.string.setup_repeater_advice_desc_4,
                            page.shopUrl,
                        ),
                    ),
                    formattedText = true,
                )
            }

            SetupRepeaterAdvicePage.Ethernet -> {
                ParametricStringUi(ParametricStringUi.StringResource(R.string.setup_repeater_advice_desc_5))
            }
        }
}
