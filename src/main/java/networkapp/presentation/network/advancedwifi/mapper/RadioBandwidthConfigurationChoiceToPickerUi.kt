/*
 * Builds the bandwidth picker model from a radio's bandwidth choices. It uses fixed title and
 * message strings and adds one picker entry per choice, labelled with its bandwidth. The entry at
 * currentIndex is marked selected. The entry matching a pending effective bandwidth carries a
 * warning label.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

internal class RadioBandwidthConfigurationChoiceToPickerUi(private val context: Context) :
    (RadioBandwidthConfigurationChoices) -> PickerUi<RadioBandwidthChoice> {
    override fun invoke(bandwidthChoices: RadioBandwidthConfigurationChoices): PickerUi<RadioBandwidthChoice> {
        return PickerUi(
            title = ParametricStringUi.createFromRawString(context.getString(R.string.advanced_wifi_settings_bandwidth_picker_title)),
            message = ParametricStringUi.createFromRawString(context.getString(R.string.advanced_wifi_settings_bandwidth_picker_message)),
            choices = bandwidthChoices.values.map { choice ->
                val isPending = bandwidthChoices.effectiveValue != bandwidthChoices.currentValue &&
                        bandwidthChoices.effectiveValue == choice.value
                // Only the choice equal to the effective value gets the warning label, and only
                // while the effective bandwidth differs from the current one.
                PickerChoiceUi(
                    title = ParametricStringUi.createFromRawString(context.getString(R.string.advanced_wifi_bandwidth, choice.value)),
                    value = choice,
                    label = if (isPending) {
                        ParametricStringUi.createFromRawString(context.getString(R.string.wifi_advanced_settings_effective_bandwidth_warning))
                    } else {
                        null
                    }
                )
            },
            selectedIndexes = setOfNotNull(bandwidthChoices.currentIndex)
        )
    }
}
