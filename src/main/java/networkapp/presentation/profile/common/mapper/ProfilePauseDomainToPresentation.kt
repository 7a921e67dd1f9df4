/*
 * Converts a domain pause into its presentation form. It splits the day flags into weekdays and a
 * holiday flag and turns start and end seconds into hour and minute pairs. An injected predicate,
 * which accepts everything by default, sets isSupported.
 */
package networkapp.presentation.profile.common.mapper

import java.util.concurrent.TimeUnit
import networkapp.domain.profile.model.ProfilePause
import networkapp.presentation.profile.common.model.ProfilePause as PresentationProfilePause

class ProfilePauseDomainToPresentation(
    private val isSupported: (ProfilePause) -> Boolean = { true }
) : (ProfilePause) -> PresentationProfilePause {

    override fun invoke(pause: ProfilePause): PresentationProfilePause {

        // Requires at least seven day flags, otherwise subList throws. Entries 0 to 6 are taken as
        // Monday through Sunday.
        val mondayToSundayList = pause.days.subList(0, 7)
        // Index 7 holds the bank holiday flag; unset for a pause without id
        val bankHoliday =
            if (pause.id == 0L) null else pause.days.size > 7 && pause.days[7]

        // Example: 34200 seconds gives 9 hours, and 34200 % 3600 = 1800 seconds gives 30 minutes,
        // so 09:30. Hours are not wrapped, so 86400 gives 24:00.
        val startHours = TimeUnit.SECONDS.toHours(pause.startSeconds)
        val startMinutes =
            TimeUnit.SECONDS.toMinutes(pause.startSeconds % TimeUnit.HOURS.toSeconds(1))

        val endHours = TimeUnit.SECONDS.toHours(pause.endSeconds)
        val endMinutes =
            TimeUnit.SECONDS.toMinutes(pause.endSeconds % TimeUnit.HOURS.toSeconds(1))

        return PresentationProfilePause(
            id = pause.id,
            name = pause.name,
            isEnabled = pause.isEnabled,
            days = mondayToSundayList,
            holidays = bankHoliday,
            startTime = PresentationProfilePause.Time(startHours.toInt(), startMinutes.toInt()),
            endTime = PresentationProfilePause.Time(endHours.toInt(), endMinutes.toInt()),
            isSupported = isSupported(pause)
        )
    }
}
