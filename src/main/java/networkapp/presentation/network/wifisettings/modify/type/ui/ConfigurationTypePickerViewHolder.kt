/*
 * Connects the full-screen picker layout to the generic picker logic. The dialog's list and
 * validate button go to PickerViewHolder together with the lifecycle owner, view model, mapper and
 * adapter. The only added behavior is turning a message into a HelpItem, which the adapter renders
 * as its custom row.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.modify.type.mapper.WifiConfigurationToConfigurationTypePickerUi
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult
import networkapp.presentation.network.wifisettings.modify.type.viewmodel.ConfigurationTypeViewModel

class ConfigurationTypePickerViewHolder(
    private val binding: PickerFullscreenDialogBinding,
    viewLifecycleOwner: LifecycleOwner,
    viewModel: ConfigurationTypeViewModel,
    adapter: ConfigurationTypePickerAdapter,
    mapper: WifiConfigurationToConfigurationTypePickerUi,
) : PickerViewHolder<WifiConfiguration, ConfigurationTypePickerResult>(
    binding.pickerList,
    binding.validateButton,
    viewLifecycleOwner,
    viewModel,
    mapper,
    adapter,
) {

    /**
     * The parametric string is resolved once with the root view's context, so the HelpItem holds
     * final text and needs no context when it is bound.
     */
    override fun createMessageItem(message: ParametricStringUi): PickerListItem {
        return HelpItem(message.toString(binding.rootView.context))
    }
}
