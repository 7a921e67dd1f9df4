/*
 * List row for a button, holding its label and style resources and tagged with the BUTTON view
 * type.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

data class WifiGuestAccessButtonItem(
    @StringRes val text: Int,
    @StyleRes val styleAttr: Int
) : WifiGuestAccessListItem(
    viewType = WifiGuestAccessListItem.Type.BUTTON
)
