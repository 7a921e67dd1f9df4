/*
 * Groups display models; MessageUi pairs a resolved color value with a drawable resource id.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class GuestSsidRenameUi {

    data class MessageUi(
        @ColorInt val color: Int,
        @DrawableRes val icon: Int
    )
}
