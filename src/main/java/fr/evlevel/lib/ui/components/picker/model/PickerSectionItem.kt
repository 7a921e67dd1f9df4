/*
 * Picker list entry of type SECTION that holds the section's title text.
 */
package fr.evlevel.lib.ui.components.picker.model

data class PickerSectionItem(
    val title: CharSequence
) : PickerListItem(Type.SECTION)
