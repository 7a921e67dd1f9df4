/*
 * Turns a flat action list into picker rows. When there are more actions than a positive maxSize,
 * a More toggle is inserted at slot maxSize-1. Rows before that slot are main, and every row after
 * it is secondary.
 */
package common.presentation.common.ui.bottomsheet.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItem
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItemMore
import fr.evlevel.network.R

class ActionListItemMapper(private val isExpended: Boolean, private val maxSize: Int) :
    (List<ActionPickerItemUi>) -> List<ActionPickerListItem> {

    override fun invoke(actions: List<ActionPickerItemUi>): List<ActionPickerListItem> {
        // For example, with maxSize 3 and 5 actions, More goes in at index 2, giving 6 rows: 0 and
        // 1 are MAIN, 2 is MAIN_MORE, and 3 to 5 are SECONDARY. The third action is pushed into
        // the secondary part.
        val sublistFactor = if (actions.size > maxSize && maxSize > 0) {
            val expendData = ActionPickerItemUi.More(
                icon = R.drawable.ic_collapse_expend,
                name = if (isExpended) R.string.action_collapse else R.string.action_expand
            )
            actions.toMutableList().apply {
                add(maxSize - 1, expendData)
            }
        } else {
            actions
        }

        val totalNumberOfMainItems = actions.size
        return sublistFactor.mapIndexed { index, action ->
            val type = when {
                index == maxSize - 1 && totalNumberOfMainItems > maxSize -> ActionPickerListItem.ViewType.MAIN_MORE
                // Without insertion, every row is MAIN when the list fits. When maxSize is 0 or
                // less, every row is SECONDARY.
                index <= maxSize - 1 -> ActionPickerListItem.ViewType.MAIN
                else -> ActionPickerListItem.ViewType.SECONDARY
            }
            if (type == ActionPickerListItem.ViewType.MAIN_MORE) {
                ActionPickerListItemMore(action, !isExpended)
            } else {
                ActionPickerListItem(action, type)
            }
        }
    }
}
