/*
 * A message row for the bandwidth picker that carries text and a warning flag. Equality and
 * hashing use both fields, so the same text with a different flag counts as a different item.
 */
package networkapp.presentation.network.advancedwifi.ui

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

internal class BandwidthPickerMessageItem(val message: CharSequence, val displayWarning: Boolean) :
    PickerListItem(PickerListItem.Type.MESSAGE) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BandwidthPickerMessageItem) return false

        if (message != other.message) return false
        return displayWarning == other.displayWarning
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // The flag is folded in as 1 or 0. For example, a message hash of 10 with the flag set
        // gives 311.
        result = 31 * result + (if (displayWarning) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BandwidthPickerMessageItem(message=$message, displayWarning=$displayWarning)"
    }
}
