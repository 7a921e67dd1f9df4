/*
 * Fullscreen channel picker fragment that ties ChannelPickerViewModel, the ChannelMapperToPickerUi
 * mapper and a ChannelPickerAdapter together through a ChannelPickerViewHolder. One view model
 * instance backs both the generic pickerViewModel property and the view holder, so the state the
 * base class reads and the clicks the adapter reports share a single place. initView reads the
 * fullscreen binding, so it must run only once the container view exists.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.advancedwifi.picker.channel.mapper.ChannelMapperToPickerUi
import networkapp.presentation.network.advancedwifi.picker.channel.viewmodel.ChannelPickerViewModel
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

@AndroidEntryPoint
class ChannelPicker : Hilt_ChannelPicker<RadioChannelConfigurationChoices, RadioChannelChoice>() {

    /**
     * Scoped to this fragment; pickerViewModel below returns this same instance.
     */
    private val channelViewModel by viewModels<ChannelPickerViewModel>()

    override val pickerViewModel: PickerViewModel<RadioChannelConfigurationChoices, RadioChannelChoice>
        get() = channelViewModel

    override val pickerUiMapper: (RadioChannelConfigurationChoices, Set<Int>?) -> PickerUi<RadioChannelChoice> = ChannelMapperToPickerUi()

    /**
     * Resolves the binding from this fragment's container view and caches it on first read.
     */
    private val binding by PickerFullscreenBindingDelegate

    override fun initView() {
        // Only PickerChoiceItem entries reach the view model, so clicks on warning rows are
        // dropped. The cast is unchecked because the adapter reports plain PickerListItem values.
        ChannelPickerViewHolder(
            listView = binding.pickerList,
            button = binding.validateButton,
            viewLifecycleOwner = viewLifecycleOwner,
            model = channelViewModel,
            transform = pickerUiMapper,
            adapter = ChannelPickerAdapter(
                onChoiceClickListener = { _, item ->
                    @Suppress("UNCHECKED_CAST")
                    if (item is PickerChoiceItem<*>) channelViewModel.onItemClicked(item as PickerChoiceItem<RadioChannelChoice>)
                }
            ),
        )
    }
}
