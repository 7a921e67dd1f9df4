/*
 * Builds the next-event sentence for a profile: the next event date is formatted with a pattern
 * chosen from the profile, and the state picks which sentence it is inserted into.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.common.mapper.ProfileDetailsToNextEventDateFormat
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.BasicProfile.State
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileToNextEventText(private val context: Context) : (BasicProfile) -> String {

    override fun invoke(profile: BasicProfile): String {

        // Stays null when the profile has no next event date or no format is chosen for it.
        val nextEventDateText = profile.nextEventDate?.let { date ->
            ProfileDetailsToNextEventDateFormat().invoke(profile)?.let { format ->
                SimpleDateFormat(context.getString(format), Locale.getDefault()).format(date)
            }
        }
        val nextEventId = profile.state.run {
            // Paused with a date must be tested before plain Paused, since the plain Paused check
            // would otherwise match first.
            when {
                this is State.Paused && profile.nextEventDate != null -> R.string.profile_details_paused_until
                this is State.Paused -> R.string.profile_details_paused
                (this is State.UnPaused.Regular && profile.nextEventDate != null) || this is State.UnPaused.Forced.Limited -> R.string.profile_details_unpaused_until
                else -> R.string.profile_details_unpaused
            }
        }
        val labelText = context.getString(nextEventId, nextEventDateText)

        return labelText
    }
}
