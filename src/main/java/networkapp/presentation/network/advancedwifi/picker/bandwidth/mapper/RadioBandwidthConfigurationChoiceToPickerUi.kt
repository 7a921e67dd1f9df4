/*
 * Builds a picker model for the radio bandwidth setting. Each configured choice becomes a row
 * titled with its bandwidth value. A warning label marks the row matching the effective value when
 * that differs from the configured value. Preselection comes from the caller's selection, falling
 * back on the current index.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

internal class RadioBandwidthConfigurationChoiceToPickerUi :
    (RadioBandwidthConfigurationChoices, Set<Int>?) -> PickerUi<RadioBandwidthChoice> {
    override fun invoke(
        bandwidthChoices: RadioBandwidthConfigurationChoices,
        selectedChoices: Set<Int>?,
    ): PickerUi<RadioBandwidthChoice> {
        val title = R.string.advanced_wifi_settings_bandwidth_picker_title.stringResource()
        val message = R.string.advanced_wifi_settings_bandwidth_picker_message.stringResource()

        // Example: choices 20, 40 and 80, current 80, effective 40: only the 40 row gets the
        // warning. When the effective value is null or equals the current value, no row is
        // labelled.
        val choices = bandwidthChoices.values.map { choice ->
            val effectiveValue = bandwidthChoices.effectiveValue
            // Warn on the choice actually applied when it differs from the configured one
            val isSelected = effectiveValue != null &&
                effectiveValue != bandwidthChoices.currentValue &&
                effectiveValue == choice.value
            // The bandwidth value fills the string's format argument.
            val choiceValue = R.string.advanced_wifi_bandwidth.stringResource(choice.value)

            PickerChoiceUi(
                title = choiceValue,
                value = choice,
                label = when {
                    isSelected -> R.string.wifi_advanced_settings_effective_bandwidth_warning.stringResource()
                    else -> null
                },
            )
        }

        return PickerUi(
            title = title,
            message = message,
            choices = choices,
            selectedIndexes = setOfNotNull(selectedChoices?.firstOrNull() ?: bandwidthChoices.currentIndex),
        )
    }
}

/**
 * Wraps a string resource id with its format arguments.
 */
private fun Int.stringResource(vararg args: Any): ParametricStringUi =
    ParametricStringUi(ParametricStringUi.StringResource(this), args.toList(), false)
