/*
 * Binds one picker choice row. It gets a view binding that is cached in the row's tag, fills in
 * the title, icon, selection indicator, description, label and info card from the choice, and then
 * attaches the click listener. The item's select state decides which indicator drawable is used
 * and whether the indicator is checked and enabled. A row whose choice is null gets no view
 * changes, but it still receives the click listener.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.os.Parcelable
import android.view.View

import androidx.core.view.isVisible

import fr.evlevel.lib.ui.components.databinding.PickerChoiceItemBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone

class PickerChoiceViewHolder<R : Parcelable>(view: View) : ItemViewHolder<PickerChoiceItem<R>>(view) {

    override fun bind(item: PickerChoiceItem<R>, onClick: ((view: View, item: PickerChoiceItem<R>) -> Unit)?) {
        val pickerChoice = item.choice
        // The binding is only looked up when a choice exists; otherwise viewBinding stays null and
        // the apply block below is skipped.
        val viewBinding = if (pickerChoice != null) {
            val view = containerView
            requireNotNull(if (view != null) {
                // The binding is cached in the view tag so it is only created once
                when (val tag = view.getTag(fr.evlevel.network.R.id.view_binding)) {
                    is PickerChoiceItemBinding -> tag
                    else -> {
                        // The generated static bind(View) is called by reflection with a null
                        // receiver, and the result is stored in the tag so later binds of the same
                        // row reuse it.
                        val method = PickerChoiceItemBinding::class.java
                            .getMethod("bind", View::class.java)
                        // Call the method
                        val result = method.invoke(null, view)

                        // A null result from the reflective call becomes a NullPointerException
                        // instead of a missing binding.
                        val binding = (result
                            ?: throw NullPointerException("null cannot be cast to non-null type fr.evlevel.lib.ui.components.databinding.PickerChoiceItemBinding")) as PickerChoiceItemBinding
                        view.setTag(fr.evlevel.network.R.id.view_binding, binding)
                        binding
                    }
                }
            } else {
                // A null containerView fails here with IllegalArgumentException before any binding
                // is made.
                throw IllegalArgumentException("Trying to get ${PickerChoiceItemBinding::class.java} bindings for a null view")
            })
        } else null
        if (pickerChoice != null) viewBinding?.apply {
            pickerItemTitle.text = pickerChoice.title.toString(requireContext())
            pickerItemTitle.setSingleLine(pickerChoice.singleLine)

            // When iconTint is null, the tint is set to null, so a reused row does not keep the
            // tint of an earlier choice.
            pickerItemIcon.imageTintList =
                pickerChoice.iconTint?.let { pickerItemIcon.context.resolveColorStateList(it) }
            val iconBackground = pickerChoice.iconBackground
            if (iconBackground != null) {
                pickerItemIcon.setBackgroundResource(iconBackground)
            } else {
                // The background is cleared explicitly for the same reason: a reused row must not
                // show an earlier choice's icon background.
                pickerItemIcon.background = null
            }
            pickerItemIcon.backgroundTintList =
                pickerChoice.iconBackgroundTint?.let {
                    pickerItemIcon.context.resolveColorStateList(it)
                }
            when (val icon = pickerChoice.icon) {
                // A resource id of 0 is treated like a missing icon, and both hide the icon view.
                null, 0 -> {
                    pickerItemIcon.visibility = View.GONE
                }

                else -> {
                    pickerItemIcon.visibility = View.VISIBLE
                    pickerItemIcon.setImageResource(icon)
                }
            }

            // Only SELECTED_MULTI and UNSELECTED_MULTI count as multi-select, so
            // SELECTED_MULTI_DISABLED gets the single tick drawable.
            val isMultiSelect = listOf(
                PickerChoiceItem.SelectState.SELECTED_MULTI,
                PickerChoiceItem.SelectState.UNSELECTED_MULTI
            ).contains(item.selectState)

            // Use a different indicator when multi-select is enabled
            val indicatorBackground = when {
                isMultiSelect -> fr.evlevel.lib.ui.components.R.drawable.radio_multi_tick_bg_selector
                else -> fr.evlevel.lib.ui.components.R.drawable.radio_tick_bg_selector
            }
            pickerItemCheckIndicator.setBackgroundResource(indicatorBackground)
            // The indicator is hidden when the choice is disabled or the state is NONE, whatever
            // the other flags are.
            pickerItemCheckIndicator.isVisible =
                pickerChoice.isEnabled && item.selectState != PickerChoiceItem.SelectState.NONE
            // For example, SELECTED_MULTI_DISABLED gives a checked indicator with the single tick
            // drawable that the next statement disables, while UNSELECTED_MULTI gives an
            // unchecked, enabled multi tick.
            pickerItemCheckIndicator.isChecked = listOf(
                PickerChoiceItem.SelectState.SELECTED,
                PickerChoiceItem.SelectState.SELECTED_MULTI,
                PickerChoiceItem.SelectState.SELECTED_MULTI_DISABLED
            ).contains(
                item.selectState
            )
            pickerItemCheckIndicator.isEnabled =
                item.selectState != PickerChoiceItem.SelectState.SELECTED_MULTI_DISABLED

            pickerItemDescription.textOrGone(pickerChoice.description?.toString(requireContext()))
            pickerItemTag.textOrGone(pickerChoice.label?.toString(requireContext()))

            pickerChoice.labelStyle?.let {
                pickerItemTag.setTextColor(pickerItemTag.context.resolveColor(it.textColor))
                pickerItemTag.backgroundTintList =
                    pickerItemTag.context.resolveColorStateList(it.backgroundTint)
            }

            // The card is visible only when info is non-null; when it is null, the info text below
            // is set to null too.
            pickerItemInfoContainer.isVisible = pickerChoice.info != null

            pickerChoice.infoStyle?.let {
                pickerItemInfoContainer.setCardBackgroundColor(
                    pickerItemInfoContainer.context.resolveColor(it.backgroundTint
                    )
                )
            }
            pickerItemInfo.text = pickerChoice.info?.toString(requireContext())
            pickerChoice.infoStyle?.let {
                pickerItemInfo.setTextColor(pickerItemInfo.context.resolveColor(it.textColor))
            }

            // The whole row's enabled flag follows the choice, separately from the indicator's own
            // enabled flag.
            containerView.isEnabled = pickerChoice.isEnabled
        }
        // The listener replaces the previous item's on every bind.
        containerView.setOnClickListener { onClick?.invoke(it, item) }
    }
}
