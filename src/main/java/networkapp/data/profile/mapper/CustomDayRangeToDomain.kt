/*
 * Turns one raw day-range string into the CustomDay entry whose value equals it exactly, compared
 * case-sensitively, with the first matching entry winning.
 */
package networkapp.data.profile.mapper

import networkapp.domain.profile.model.Profile

class CustomDayRangeToDomain : (String) -> Profile.NetworkControl.CustomDay? {
    override fun invoke(cday: String): Profile.NetworkControl.CustomDay? =
        Profile.NetworkControl.CustomDay.entries.firstOrNull {
            // Returns null if api sends invalid value
            it.value == cday
        }
}
