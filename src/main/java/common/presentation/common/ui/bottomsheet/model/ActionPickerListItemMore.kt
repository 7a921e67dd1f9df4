/*
 * A main row for the More toggle that also carries its checked state.
 */
package common.presentation.common.ui.bottomsheet.model

class ActionPickerListItemMore(override val action: ActionPickerItemUi, val isChecked: Boolean) :
    ActionPickerListItem(action, ViewType.MAIN_MORE)
