/*
 * Full-screen dialog for choosing a radio bandwidth configuration, injected through Hilt. It gives
 * the base picker its view model and mapper. In initView it builds the adapter and hands the list,
 * validate button, view model and mapper to a BandwidthPickerViewHolder.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.core.binding.viewBinding
import networkapp.presentation.network.advancedwifi.picker.bandwidth.mapper.RadioBandwidthConfigurationChoiceToPickerUi
import networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel.BandwidthPickerViewModel
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

@AndroidEntryPoint
class BandwidthPicker : Hilt_BandwidthPicker<RadioBandwidthConfigurationChoices, RadioBandwidthChoice>() {

    private val viewModel: BandwidthPickerViewModel by viewModels()
    /**
     * Exposes the same Hilt-provided instance that the click handler uses, so both share one
     * state.
     */
    override val pickerViewModel: PickerViewModel<RadioBandwidthConfigurationChoices, RadioBandwidthChoice>
        get() = viewModel

    /**
     * The view holder receives this same mapper instance and calls it again in onPicker.
     */
    override val pickerUiMapper: (RadioBandwidthConfigurationChoices, Set<Int>?) -> PickerUi<RadioBandwidthChoice> =
        RadioBandwidthConfigurationChoiceToPickerUi()

    private val binding: PickerFullscreenDialogBinding by viewBinding()

    override fun initView() {
        // Taps on message rows are ignored, so only choice rows reach the view model.
        val adapter = BandwidthPickerAdapter({ _, item ->
            if (item is PickerChoiceItem<*>) {
                // Type arguments are erased at runtime, so the element type of the choice cannot
                // be checked.
                @Suppress("UNCHECKED_CAST")
                viewModel.onItemClicked(item as PickerChoiceItem<RadioBandwidthChoice>)
            }
        }, 2)

        // The holder is not kept in a field, so its setup must complete during construction.
        BandwidthPickerViewHolder(
            view = binding.pickerList,
            button = binding.validateButton,
            viewLifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            adapter = adapter,
            mapper = pickerUiMapper
        )
    }

}
