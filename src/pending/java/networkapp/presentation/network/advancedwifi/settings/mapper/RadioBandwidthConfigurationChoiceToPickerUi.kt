/*
 * Builds the bandwidth picker with one row per choice, showing its formatted value, and the
 * current index as the selection. It has no sections. A row gets a warning only when it holds the
 * effective bandwidth and that value differs from the configured current value.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

class RadioBandwidthConfigurationChoiceToPickerUi(val context: Context) : (RadioBandwidthConfigurationChoices) -> PickerUi {
    override fun invoke(bandwidthChoices: RadioBandwidthConfigurationChoices): PickerUi {
        // With effectiveValue null or equal to currentValue, no row is warned. For example,
        // current 80 and effective 40 flags only the 40 row.
        return PickerUi(
                title = context.getString(R.string.advanced_wifi_settings_bandwidth_picker_title),
                message = context.getString(R.string.advanced_wifi_settings_bandwidth_picker_message),
                choices = bandwidthChoices.values.map { choice ->
                    PickerChoiceUi(
                            text = context.getString(R.string.advanced_wifi_bandwidth, choice.value),
                            warning = bandwidthChoices.effectiveValue?.takeIf { it != bandwidthChoices.currentValue && it == choice.value }
                                    ?.let { context.getString(R.string.wifi_advanced_settings_effective_bandwidth_warning) },
                            realChoiceIndex = choice
                    )
                },
                selectedItem = bandwidthChoices.currentIndex
        )
    }
}
