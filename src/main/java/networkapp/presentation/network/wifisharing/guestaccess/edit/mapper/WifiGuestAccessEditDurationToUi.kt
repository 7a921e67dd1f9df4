/*
 * Maps each edit-screen duration choice to the string resource id of its label, one resource per
 * choice. The when has no else branch, so a new Duration value stops compilation until it is given
 * a label here; callers get a plain Int to pass to string lookup.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.LIMITED_1_DAY
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.LIMITED_1_HOUR
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.LIMITED_4_HOURS
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.UNLIMITED
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.Duration.LIMITED_1_WEEK

internal class WifiGuestAccessEditDurationToUi : (WifiGuestAccessEdit.Duration) -> Int {

    @StringRes
    override fun invoke(duration: WifiGuestAccessEdit.Duration) = when (duration) {
        LIMITED_1_HOUR -> R.string.wifi_sharing_guest_access_edit_duration_1_hour
        LIMITED_4_HOURS -> R.string.wifi_sharing_guest_access_edit_duration_4_hour
        LIMITED_1_DAY -> R.string.wifi_sharing_guest_access_edit_duration_1_day
        LIMITED_1_WEEK -> R.string.wifi_sharing_guest_access_edit_duration_1_week
        // UNLIMITED gets the unlimited label rather than a length of time.
        UNLIMITED -> R.string.wifi_sharing_guest_access_edit_duration_unlimited
    }
}
