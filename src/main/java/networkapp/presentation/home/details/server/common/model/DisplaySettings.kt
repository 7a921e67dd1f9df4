package networkapp.presentation.home.details.server.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.server.details.model.Server

/**
 * The server's display options: whether its screen shows the Wi-Fi password and whether it is rotated.
 */
@Parcelize
data class DisplaySettings(
    val model: Server.Model,
    val isPasswordDisplayed: Status,
    val isScreenRotated: Status,
) : Parcelable {

    enum class Status { ENABLED, DISABLED, UNSUPPORTED }
}
