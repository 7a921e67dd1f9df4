/*
 * Formats a remaining time in seconds as an expiry text, nesting a days, hours or minutes phrase
 * inside the outer expiry string.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit

class DurationToUi : (Long) -> ParametricStringUi {
    override fun invoke(duration: Long): ParametricStringUi {
        val days = TimeUnit.SECONDS.toDays(duration).toInt()
        // Hours come from the remainder within a day and minutes from the remainder within an
        // hour, so 90061 s gives 1 day, 1 hour, 1 minute; leftover seconds are dropped.
        val hours = TimeUnit.SECONDS.toHours(duration % TimeUnit.DAYS.toSeconds(1)).toInt()
        val minutes = TimeUnit.SECONDS.toMinutes(duration % TimeUnit.HOURS.toSeconds(1)).toInt()
        return ParametricStringUi.create(
            R.string.wifi_sharing_guest_access_details_expire,
            when {
                // The largest nonzero unit picks the phrase; under 60 s falls through to the
                // minutes form with 0.
                days > 0 -> ParametricStringUi.create(
                    R.string.wifi_sharing_guest_access_expire_d_h_m,
                    days, hours, minutes
                )
                hours > 0 -> ParametricStringUi.create(
                    R.string.wifi_sharing_guest_access_expire_h_m,
                    hours, minutes
                )
                else -> ParametricStringUi.create(
                    R.string.wifi_sharing_guest_access_expire_m,
                    minutes
                )
            }
        )
    }
}
