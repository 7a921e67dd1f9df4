package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable

/**
 * A picker row of Type.CHOICE: the choice at [index] of the picker and how its check indicator
 * shows.
 */
data class PickerChoiceItem<R : Parcelable>(
    val index: Int,
    val choice: PickerChoiceUi<R>,
    val selectState: SelectState?,
) : PickerListItem(Type.CHOICE) {

    enum class SelectState {
        NONE,
        SELECTED,
        UNSELECTED,
        SELECTED_MULTI,
        UNSELECTED_MULTI,
        SELECTED_MULTI_DISABLED,
    }
}
