/*
 * Draws one standby-mode picker choice with its title, optional description and label, and a check
 * indicator. The indicator's background, visibility, checked flag and enabled flag all come from
 * the item's select state: multi-select states use the multi tick background, and all other states
 * use the single radio background. A tap anywhere on the row passes the item to the click
 * listener.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StandbyModePickerChoiceItemBinding
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

internal class PickerChoiceViewHolder(view: View) :
    ItemViewHolder<PickerChoiceItem<WifiPlanning.PlanningType.StandBy.Mode>>(view) {

    override fun bind(
        item: PickerChoiceItem<WifiPlanning.PlanningType.StandBy.Mode>,
        clickListener: ((View, PickerChoiceItem<WifiPlanning.PlanningType.StandBy.Mode>) -> Unit)?
    ) {
        // Because of generic erasure this cast is not checked here, so a mismatched choice would
        // only fail where its value is used as a Mode.
        @Suppress("UNCHECKED_CAST")
        val choice = item.choice as PickerChoiceUi<WifiPlanning.PlanningType.StandBy.Mode>
        val rootView = requireNotNull(containerView) {
            "Trying to get ${StandbyModePickerChoiceItemBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = rootView.getTag(R.id.view_binding) as? StandbyModePickerChoiceItemBinding
            ?: StandbyModePickerChoiceItemBinding.bind(rootView).also { rootView.setTag(R.id.view_binding, it) }
        with(binding) {
            pickerItemTitle.text = choice.title.toString(requireContext())
            // For example, UNSELECTED_MULTI still gets the multi background even though the row is
            // not checked.
            val newLayout = if (item.selectState in listOf(
                    PickerChoiceItem.SelectState.SELECTED_MULTI,
                    PickerChoiceItem.SelectState.UNSELECTED_MULTI
                )
            ) {
                R.drawable.radio_multi_tick_bg_selector
            } else {
                R.drawable.radio_tick_bg_selector
            }
            pickerItemCheckIndicator.setBackgroundResource(newLayout)
            // The indicator is hidden when the choice is disabled or the state is NONE, whatever
            // the checked and enabled flags below are set to.
            pickerItemCheckIndicator.isVisible = choice.isEnabled && item.selectState != PickerChoiceItem.SelectState.NONE
            // SELECTED_MULTI_DISABLED counts as checked, so a disabled multi choice still shows
            // its tick.
            pickerItemCheckIndicator.isChecked = item.selectState in listOf(
                PickerChoiceItem.SelectState.SELECTED,
                PickerChoiceItem.SelectState.SELECTED_MULTI,
                PickerChoiceItem.SelectState.SELECTED_MULTI_DISABLED
            )
            // Only SELECTED_MULTI_DISABLED greys out the indicator, and every other state leaves
            // it enabled.
            pickerItemCheckIndicator.isEnabled = item.selectState != PickerChoiceItem.SelectState.SELECTED_MULTI_DISABLED
            // A null description or label is passed through as null when the choice has none.
            pickerItemDescription.textOrGone(choice.description?.toString(requireContext()))
            pickerItemTag.textOrGone(choice.label?.toString(requireContext()))
            rootView.setOnClickListener { view -> clickListener?.invoke(view, item) }
        }
    }
}
