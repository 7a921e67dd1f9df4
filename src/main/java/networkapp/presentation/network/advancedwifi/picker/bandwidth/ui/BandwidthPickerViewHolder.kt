/*
 * Picker list holder that adds a bandwidth warning to the message row. When a picker arrives, it
 * maps the argument and the current selection itself to find whether any choice has a label. It
 * stores that result and then lets the base class render. createMessageItem reads the stored
 * state.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.picker.model.Picker
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView
import networkapp.presentation.network.advancedwifi.picker.bandwidth.model.BandwidthPickerMessageItem
import networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel.BandwidthPickerViewModel
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

internal class BandwidthPickerViewHolder(
    view: OverScrollingRecyclerView,
    button: StickyButton,
    viewLifecycleOwner: LifecycleOwner,
    viewModel: BandwidthPickerViewModel,
    adapter: BandwidthPickerAdapter,
    mapper: (RadioBandwidthConfigurationChoices, Set<Int>?) -> PickerUi<RadioBandwidthChoice>
) : PickerViewHolder<RadioBandwidthConfigurationChoices, RadioBandwidthChoice>(
    view,
    button,
    viewLifecycleOwner,
    viewModel,
    mapper,
    adapter
) {


    // Index of the first choice carrying a label; non-null means the warning is shown
    private var warningIndex: Int? = null
    /**
     * The message text is resolved against the context here, so the row holds plain text.
     */
    override fun createMessageItem(message: ParametricStringUi): PickerListItem = BandwidthPickerMessageItem(
        message = message.toString(context = context),
        displayWarning = warningIndex != null
    )

    override fun onPicker(picker: Picker<RadioBandwidthConfigurationChoices, RadioBandwidthChoice>) {
        // indexOfFirst yields -1 when no choice has a label, and takeIf turns that into null; null
        // choices also give null. Example: rows [message, unlabelled choice, labelled choice] give
        // 2.
        warningIndex =
            mapper(picker.argument, picker.selectedItems?.keys).choices?.indexOfFirst { it is PickerChoiceUi<*> && it.label != null }
                ?.takeIf { it > -1 }

        // Runs after the assignment, so any message item built during this call sees the new
        // warning state.
        super.onPicker(picker)
    }

}
