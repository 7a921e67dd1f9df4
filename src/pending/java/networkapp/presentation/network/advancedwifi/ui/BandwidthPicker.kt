/*
 * A full-screen bandwidth picker dialog. initView wires a BandwidthPickerAdapter, the dialog's
 * list and validate button, and the view model into a BandwidthPickerViewHolder.
 */
package networkapp.presentation.network.advancedwifi.ui

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

internal class BandwidthPicker : PickerFullScreenDialogFragment() {

    private val binding by BandwidthPickerBinding

    override fun initView() {
        val adapter = BandwidthPickerAdapter { _, item ->
            if (item is PickerChoiceItem) {
                viewModel.onItemClicked(item)
            }
        }

        BandwidthPickerViewHolder(
            binding.pickerList,
            binding.validateButton,
            viewLifecycleOwner,
            viewModel,
            adapter
        )
    }
}
