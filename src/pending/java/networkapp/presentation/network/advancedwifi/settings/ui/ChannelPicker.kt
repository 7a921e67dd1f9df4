/*
 * Dialog that lists channel choices and reports the outcome as a ChannelPickerResult. initView
 * pairs ChannelPickerAdapter with a ChannelPickerViewHolder over the list and the validate button.
 * Cancelling posts Cancelled and validating one choice posts Selected, each only when resultKey is
 * set.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.content.DialogInterface
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelPicker : PickerFullScreenDialogFragment() {

    private val binding: PickerFullscreenDialogBinding by PickerFullscreenBindingDelegate

    override fun initView() {
        // Only PickerChoiceItem rows reach the view model, and clicks on any other row are
        // dropped.
        val adapter = ChannelPickerAdapter(
            onClick = { _, item -> if (item is PickerChoiceItem) viewModel.onItemClicked(item) }
        )
        ChannelPickerViewHolder(
            binding.pickerList,
            binding.validateButton,
            viewLifecycleOwner,
            viewModel,
            adapter,
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        resultKey?.let {
            setNavigationResult(it, ChannelPickerResult.Cancelled)
        }
    }

    override fun validateSingle(choice: PickerChoice) {
        resultKey?.let {
            // The chosen value must be a RadioChannelChoice, or this cast throws.
            setNavigationResult(it, ChannelPickerResult.Selected(choice.value as RadioChannelChoice))
        }
    }
}
