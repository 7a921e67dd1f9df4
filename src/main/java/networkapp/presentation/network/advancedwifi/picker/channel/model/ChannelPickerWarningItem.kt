/*
 * Wraps a warning choice as a CUSTOM-type list item so it gets its own view.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.model

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

data class ChannelPickerWarningItem(
    val choice: ChannelPickerChoiceWarningUi
) : PickerListItem(PickerListItem.Type.CUSTOM)
