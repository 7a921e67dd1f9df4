package fr.evlevel.lib.ui.components.picker.model

/**
 * Represents a simple button displayed on a list.
 */
data class PickerValidateItem(
    val text: CharSequence
) : PickerListItem(Type.BUTTON)
