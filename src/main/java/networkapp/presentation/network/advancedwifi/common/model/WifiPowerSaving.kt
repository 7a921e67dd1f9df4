/*
 * Parcelable Wi-Fi power saving states: available with its on/off flag, or unavailable because of
 * the box model or configuration.
 */
package networkapp.presentation.network.advancedwifi.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WifiPowerSaving : Parcelable {
    @Parcelize
    data class Available(val isEnabled: Boolean) : WifiPowerSaving

    sealed interface Unavailable : WifiPowerSaving {
        @Parcelize
        data object BoxModel : Unavailable

        @Parcelize
        data object Configuration : Unavailable
    }
}
