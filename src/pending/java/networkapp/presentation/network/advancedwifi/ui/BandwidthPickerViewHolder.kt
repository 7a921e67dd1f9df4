/*
 * A picker view holder for bandwidth that flags its message row as a warning when any choice
 * carries a label. onPicker records the index of the first labelled choice before calling the base
 * onPicker. Any message item created during that call therefore sees the current value.
 */
package networkapp.presentation.network.advancedwifi.ui

import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView

internal class BandwidthPickerViewHolder(
        overScrollingRecyclerView: OverScrollingRecyclerView,
        stickyButton: StickyButton,
        viewLifecycleOwner: LifecycleOwner,
        viewModel: PickerViewModel,
        adapter: BandwidthPickerAdapter
) : PickerViewHolder(overScrollingRecyclerView, stickyButton, viewLifecycleOwner, viewModel, adapter) {

    /**
     * This is the index of the first choice with a non-null label, or null when no choice has one.
     */
    private var warningIndex: Int? = null

    override fun createMessageItem(message: CharSequence): PickerListItem {
        return BandwidthPickerMessageItem(message, warningIndex != null)
    }

    override fun onPicker(pickerUi: PickerUi) {
        // Choices that are not PickerChoiceUi count as unlabelled. indexOfFirst returns -1 when
        // nothing matches, and takeIf turns that into null. For example, choices [unlabelled,
        // labelled] give 1.
        warningIndex = pickerUi.choices.indexOfFirst { (it as? PickerChoiceUi)?.label != null }
            .takeIf { it > -1 }

        super.onPicker(pickerUi)
    }
}
