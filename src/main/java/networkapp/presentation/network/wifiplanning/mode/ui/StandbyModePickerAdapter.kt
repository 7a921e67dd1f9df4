/*
 * Builds the rows for the standby-mode picker. Choice rows are inflated from the choice layout
 * into PickerChoiceViewHolder, and custom rows are inflated from the help layout into
 * HelpViewHolder. The click listener goes to the PickerAdapter base class.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

internal class StandbyModePickerAdapter(
    clickListener: ((View, PickerListItem) -> Unit)?,
) : PickerAdapter<WifiPlanning.PlanningType.StandBy.Mode>(clickListener) {

    override fun onCreateChoiceViewHolder(parent: ViewGroup): ItemViewHolder<PickerChoiceItem<WifiPlanning.PlanningType.StandBy.Mode>> {
        // With attachToRoot set to false, the inflated row is returned without being added to the
        // parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standby_mode_picker_choice_item, parent, false)
        return PickerChoiceViewHolder(view)
    }

    override fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standby_mode_picker_help_item, parent, false)
        // Every custom item bound to this holder must be a HelpItem, because the holder's bind
        // takes one.
        @Suppress("UNCHECKED_CAST")
        return HelpViewHolder(view) as ItemViewHolder<PickerListItem>
    }
}
