/*
 * A fixed help header for the guest access list, shown through the HEADER view type. Its text is
 * always the same string resource, so every instance equals every other.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import androidx.annotation.StringRes

import fr.evlevel.network.R

class WifiGuestAccessHelpItem : WifiGuestAccessListItem(Type.HEADER) {
    @StringRes
    val text: Int = R.string.wifi_guest_sharing_help

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiGuestAccessHelpItem) return false

        return text == other.text
    }

    /**
     * The hash is the resource id itself, which matches equals because both compare only text.
     */
    override fun hashCode(): Int = text

    override fun toString(): String = "WifiGuestAccessHelpItem(text=$text)"
}
