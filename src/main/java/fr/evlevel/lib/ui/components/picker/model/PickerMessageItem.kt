/*
 * Picker list entry of type MESSAGE that holds only a message text.
 */
package fr.evlevel.lib.ui.components.picker.model

data class PickerMessageItem(
    val message: CharSequence
) : PickerListItem(Type.MESSAGE)
