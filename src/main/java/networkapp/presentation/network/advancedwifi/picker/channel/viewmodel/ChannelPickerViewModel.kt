/*
 * Builds the channel picker's view model, whose initial choices are read from the saved-state
 * handle on every access of initialArgument through a read-only delegate, not stored once.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelPickerViewModel(
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<RadioChannelConfigurationChoices, RadioChannelChoice>(savedStateHandle) {

    @ViewModelArgument("choices")
    override val initialArgument: RadioChannelConfigurationChoices by ReadOnlyProperty<ArgumentViewModel, RadioChannelConfigurationChoices> { _, property ->
        // The saved-state key is the @ViewModelArgument name when set, otherwise the property name
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A missing key and an explicitly stored null both end here. The exception names the
        // property, initialArgument, not the resolved key such as choices.
        savedStateHandle.get<RadioChannelConfigurationChoices>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
