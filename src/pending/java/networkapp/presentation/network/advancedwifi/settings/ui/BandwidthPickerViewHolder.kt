/*
 * Binds the bandwidth picker list and flags the message row with a warning when any choice carries
 * a label.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel

/**
 * [BandwidthPickerViewHolder] is responsible for binding [BandwidthPickerAdapter].
 * It inflates an additional warning view when needed
 */
internal class BandwidthPickerViewHolder(
    view: RecyclerView,
    button: DynamicStyleButton,
    owner: LifecycleOwner,
    model: PickerViewModel,
    adapter: ItemListAdapter
) : PickerViewHolder(view, button, owner, model, adapter) {

    /**
     * Position of the first labelled choice in the last PickerUi, or null when no choice has a
     * label.
     */
    private var warningIndex: Int? = null

    /**
     * The warning shows only when some choice has a label.
     */
    override fun createMessageItem(message: CharSequence): PickerListItem =
        BandwidthPickerMessageItem(message, warningIndex != null)

    override fun onPicker(ui: PickerUi) {
        // For choices [unlabelled, labelled] this gives 1; with no labelled choice indexOfFirst
        // returns -1 and takeIf turns it into null.
        warningIndex = ui.choices.indexOfFirst {
            (it as? PickerChoiceUi)?.label != null
        }.takeIf {
            it > -1
        }
        // The index is set first, so any createMessageItem call made by super.onPicker sees the
        // value for this ui.
        super.onPicker(ui)
    }
}
