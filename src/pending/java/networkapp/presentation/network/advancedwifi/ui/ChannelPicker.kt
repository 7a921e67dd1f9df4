/*
 * A full-screen channel picker dialog. initView builds a ChannelPickerAdapter and hands it, with
 * the dialog's list, validate button and view model, to a ChannelPickerViewHolder.
 */
package networkapp.presentation.network.advancedwifi.ui

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

internal class ChannelPicker : PickerFullScreenDialogFragment() {

    private val binding by ChannelPickerBinding

    override fun initView() {
        val adapter = ChannelPickerAdapter { _, item ->
            if (item is PickerChoiceItem) {
                viewModel.onItemClicked(item)
            }
        }

        ChannelPickerViewHolder(
            binding.pickerList,
            binding.validateButton,
            viewLifecycleOwner,
            viewModel,
            adapter
        )
    }
}
