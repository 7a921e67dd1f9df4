package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.DAY_1
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.HOUR_1
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.HOUR_4
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.INFINITY
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.WEEK_1

/**
 * Returns a string resource id for the picked duration. The when has no else branch, so each new
 * Duration value needs its own label here before this compiles.
 */
internal class WifiGuestAccessEditDurationToUi : (WifiGuestAccessEdit.Duration) -> Int {

    @StringRes
    override fun invoke(duration: WifiGuestAccessEdit.Duration) = when (duration) {
        HOUR_1 -> R.string.wifi_sharing_guest_access_edit_duration_1_hour
        HOUR_4 -> R.string.wifi_sharing_guest_access_edit_duration_4_hour
        DAY_1 -> R.string.wifi_sharing_guest_access_edit_duration_1_day
        WEEK_1 -> R.string.wifi_sharing_guest_access_edit_duration_1_week
        // INFINITY gets the unlimited label rather than a length of time.
        INFINITY -> R.string.wifi_sharing_guest_access_edit_duration_unlimited
    }
}
