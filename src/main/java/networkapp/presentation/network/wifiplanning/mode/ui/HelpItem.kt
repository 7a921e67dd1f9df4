/*
 * A picker list row of the custom type carrying only help text.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

data class HelpItem(val text: CharSequence) : PickerListItem(PickerListItem.Type.CUSTOM)
