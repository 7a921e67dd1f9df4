/*
 * Wraps a warning choice as a picker list row of the CUSTOM type.
 */
package networkapp.presentation.network.advancedwifi.model

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

data class ChannelPickerWarningItem(
    val choice: ChannelPickerChoiceWarningUi,
) : PickerListItem(PickerListItem.Type.CUSTOM)
