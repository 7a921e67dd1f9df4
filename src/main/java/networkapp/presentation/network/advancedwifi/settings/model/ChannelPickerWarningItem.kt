/*
 * Wraps a warning choice as a picker list item of the CUSTOM view type.
 */
package networkapp.presentation.network.advancedwifi.settings.model

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

data class ChannelPickerWarningItem(val choice: ChannelPickerChoiceWarningUi) : PickerListItem(PickerListItem.Type.CUSTOM)
