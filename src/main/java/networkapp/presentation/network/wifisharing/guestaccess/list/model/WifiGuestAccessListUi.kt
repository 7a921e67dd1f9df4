/*
 * Holds the ordered rows of the guest access list, of any row type.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

data class WifiGuestAccessListUi(val items: List<WifiGuestAccessListItem>)
