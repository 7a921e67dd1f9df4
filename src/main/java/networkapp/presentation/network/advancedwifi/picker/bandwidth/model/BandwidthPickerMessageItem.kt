/*
 * Immutable list row holding a message text and whether its warning indicator should show.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.model

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

internal data class BandwidthPickerMessageItem(
    val message: CharSequence,
    val displayWarning: Boolean
) : PickerListItem(PickerListItem.Type.MESSAGE)
