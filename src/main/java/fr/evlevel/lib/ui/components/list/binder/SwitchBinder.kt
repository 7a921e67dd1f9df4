/*
 * Binds a switch row: it resets the title's drawables and padding, sets the title and checked
 * state, and reports only user toggles through onAction. It also takes the row out of a loading
 * state, hiding the progress and showing the switch.
 */
package fr.evlevel.lib.ui.components.list.binder

import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding
import fr.evlevel.lib.ui.components.list.model.SwitchListItem

class SwitchBinder(
    private val binding: ListItemSwitchBinding
) :
    (SwitchListItem, ((view: View, item: SwitchListItem) -> Unit)?) -> Unit {
    override fun invoke(item: SwitchListItem, onAction: ((view: View, item: SwitchListItem) -> Unit)?) {
        with(binding) {
            listItemTextTitle.apply {
                val iconList = item.titleDrawables
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                setCompoundDrawableTintList(null) // Remove potential tint effect
                val iconPaddingPx = binding.rootView.context.resources.getDimension(iconList.iconPadding).toInt()
                compoundDrawablePadding = iconPaddingPx
            }

            listItemTextTitle.setText(item.title)

            listItemSwitch.apply {
                // The previous bind's listener is still attached here, so this change can fire it
                // with the old item; the isPressed check keeps such calls from reaching onAction.
                isChecked = item.checked
                setOnCheckedChangeListener { compoundButton, b ->
                    if (compoundButton.isPressed) {
                        onAction?.invoke(compoundButton, item)
                    }
                }
            }

            // True when the progress is showing or the switch is hidden, as in a row recycled
            // mid-load.
            val canProcess = listItemSwitchProgress.isVisible || !listItemSwitch.isVisible

            if (canProcess) {
                listItemSwitchProgress.isVisible = false
                listItemSwitch.isVisible = true
            }

            rootView.isClickable = false
        }

    }
}
