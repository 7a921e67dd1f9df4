/*
 * Builds the display model for one guest access card, combining the warning, countdown and
 * duration mappers with the access's own fields.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccessUi

class WifiGuestAccessToUi : (WifiGuestAccess, WifiInfo?, String) -> WifiGuestAccessUi {
    private val countdownMapper = WifiInfoToCountdown()
    private val durationMapper = DurationToUi()

    override fun invoke(
        guestAccess: WifiGuestAccess,
        guestWifiInfo: WifiInfo?,
        ssid: String
    ): WifiGuestAccessUi {
        // Computed up front because it also decides whether the card's buttons are hidden.
        val warning = GuestAccessToWarning(guestAccess, guestWifiInfo)
        // Without WiFi info no countdown is produced.
        val countdown: CountDownMessage? = guestWifiInfo?.let(countdownMapper)
        return WifiGuestAccessUi(
            name = guestAccess.name.orEmpty(),
            password = guestAccess.password,
            expires = guestAccess.expires?.let(durationMapper)
                ?: ParametricStringUi.create(R.string.wifi_sharing_guest_access_details_expire_never),
            accessType = AccessTypeDomainToUi(guestAccess.accessType),
            hideButtons = warning != null || countdown != null,
            warning = warning,
            countdown = countdown,
            copyLabel = ParametricStringUi.create(R.string.wifi_sharing_password_clipboard_label, ssid)
        )
    }
}
