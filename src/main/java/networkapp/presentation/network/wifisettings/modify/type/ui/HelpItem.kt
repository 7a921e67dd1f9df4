/*
 * Custom-type picker row that holds already resolved help text.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

data class HelpItem(val text: CharSequence) : PickerListItem(PickerListItem.Type.CUSTOM)
