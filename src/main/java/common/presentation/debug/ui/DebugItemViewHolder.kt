/*
 * Binds one debug row: the title, the description, an optional dropdown of values, and click
 * handling that depends on the item's request type. For non-ACTION items, picking a different
 * dropdown entry reports a copy of the item that carries the chosen value. For ACTION items,
 * touching the dropdown or clicking the row reports the item unchanged.
 */
package common.presentation.debug.ui

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import common.presentation.debug.model.DebugListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DebugListItemBinding
import kotlin.Unit

class DebugItemViewHolder(override val containerView: View) : ItemViewHolder<DebugListItem>(containerView) {

    override fun bind(item: DebugListItem, onItemClickListener: ((View, DebugListItem) -> Unit)?) {
        // Reuse the binding cached in the view's tag, or bind it once through reflection
        val itemBinding = (containerView.getTag(R.id.view_binding) as? DebugListItemBinding)
            ?: (DebugListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as DebugListItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        itemBinding.debugTitle.text = item.title
        itemBinding.debugDesc.text = item.description
        with(itemBinding.debugDropDown) {
            isVisible = !item.noValueDisplay
            // The dropdown's selection listener and adapter are cleared first, so a recycled row
            // drops the previous item's handling before the new adapter and selection are set.
            onItemSelectedListener = null
            adapter = null

            if (item.noValueDisplay) {
                return@with
            }

            // A current value missing from the choices is appended so the dropdown can show it.
            // For example, values [a, b] with value c gives [a, b, c].
            val currentValues = if (item.values.contains(item.value)) {
                item.values
            } else {
                item.values.toMutableList().apply { add(item.value)  }
            }
            adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item, currentValues
            )

            val index = currentValues.indexOf(item.value)
            // lastPosition holds the entry on display. Spinner reports the initial selection
            // through onItemSelected, and the equality check in onItemSelected keeps that from
            // counting as a user choice.
            var lastPosition = if (index < 0) 0 else index
            setSelection(lastPosition)

            // Builds a new DebugListItem that keeps every field except value, which becomes the
            // picked entry. Its values field is the original list, without any appended value.
            val performItemClick = { selectedIndex: Int ->
                onItemClickListener?.invoke(
                    itemBinding.debugDropDown,
                    DebugListItem(
                        item.customIndex,
                        item.title,
                        item.description,
                        currentValues[selectedIndex],
                        item.values,
                        item.request,
                        item.noValueDisplay
                    )
                )
            }

            val performItemSelection = {
                onItemClickListener?.invoke(itemBinding.debugDropDown, item)
            }

            if (item.request != DebugListItem.Request.ACTION) {
                setOnTouchListener(null)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) { }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        if (position == lastPosition) return
                        lastPosition = position
                        performItemClick(position)
                    }
                }
            } else {
                onItemSelectedListener = null
                // Returning false leaves the touch unconsumed, so the spinner still handles it
                // after the ACTION_DOWN callback.
                setOnTouchListener { v, event ->
                    if (v == itemBinding.debugDropDown && event.action == MotionEvent.ACTION_DOWN) {
                        performItemSelection()
                    }
                    false
                }
            }
        }

        // For non-ACTION rows, a row click opens the dropdown when one is shown. ACTION rows
        // report the item along with the clicked root view.
        itemBinding.rootView.setOnClickListener { view ->
            if (item.request != DebugListItem.Request.ACTION) {
                if (!item.noValueDisplay) {
                    itemBinding.debugDropDown.performClick()
                }
            } else {
                onItemClickListener?.invoke(view, item)
            }
        }
    }

}
