/*
 * Holds resource ids for the firmware status header: an image, a status label with its colour
 * resource, and a description string, all left unresolved.
 */
package networkapp.presentation.home.details.server.firmware.current.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class FirmwareStatusUi {

    data class Header(
        @DrawableRes val imageRes: Int,
        @StringRes val statusDesc: Int,
        @ColorRes val statusColor: Int,
        @StringRes val desc: Int
    )
}
