/*
 * Supplies the bandwidth picker with its starting choices by reading them from the saved state
 * handle. The inherited picker logic works from initialArgument, and reading it throws
 * IllegalArgumentException when no value is stored under the resolved key.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices
import networkapp.presentation.network.common.model.RadioBandwidthChoice

class BandwidthPickerViewModel internal constructor(
    override val savedStateHandle: SavedStateHandle,
) : PickerViewModel<RadioBandwidthConfigurationChoices, RadioBandwidthChoice>(savedStateHandle) {
    /**
     * The delegate runs its lookup on every read and caches nothing, so a missing argument
     * surfaces at the first read, not at construction.
     */
    @ViewModelArgument("choices")
    override val initialArgument: RadioBandwidthConfigurationChoices by ReadOnlyProperty<ArgumentViewModel, RadioBandwidthConfigurationChoices> { _, property ->
        // Saved state key: the ViewModelArgument name when set, otherwise the property name
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // With the annotation found, the key is "choices"; if argumentName were empty, the key
        // would fall back to "initialArgument".
        savedStateHandle.get<RadioBandwidthConfigurationChoices>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
