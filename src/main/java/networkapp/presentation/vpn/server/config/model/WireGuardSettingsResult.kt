package networkapp.presentation.vpn.server.config.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * What the WireGuard settings screen changed on the server.
 */
@Parcelize
data class WireGuardSettingsResult(
    val changes: List<Change>
) : Parcelable {
    enum class Change {
        PORT,
        MTU
    }
}
