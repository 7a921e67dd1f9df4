/*
 * Full-screen bandwidth picker dialog that sends its outcome back through a navigation result. Its
 * list of messages and choices is wired by BandwidthPickerViewHolder, and clicks on choices go to
 * the view model.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.content.DialogInterface

import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult

import networkapp.presentation.network.common.model.RadioBandwidthChoice

/**
 * [BandwidthPicker] allows user to select a bandwidth channel among available ones.
 */
class BandwidthPicker : PickerFullScreenDialogFragment() {

    private val binding by BandwidthPickerBinding

    override fun initView() {
        val adapter = BandwidthPickerAdapter({ _, item ->
            if (item is PickerChoiceItem) {
                viewModel.onItemClicked(item)
            }
        })
        // The view holder is built for its wiring and is not kept.
        BandwidthPickerViewHolder(binding.pickerList, binding.validateButton, viewLifecycleOwner, viewModel, adapter)
    }

    override fun onCancel(dialog: DialogInterface) {
        // When no result key is set, neither cancel nor selection sends a result.
        resultKey?.let {
            setNavigationResult(it, BandwidthPickerResult.Cancelled)
        }
    }

    override fun validateSingle(choice: PickerChoice) {
        resultKey?.let {
            // The choice value must be a RadioBandwidthChoice; any other type makes this cast
            // throw.
            setNavigationResult(it, BandwidthPickerResult.Selected(choice.value as RadioBandwidthChoice))
        }
    }
}
