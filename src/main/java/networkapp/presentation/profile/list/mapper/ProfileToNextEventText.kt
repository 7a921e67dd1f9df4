/*
 * Builds the status sentence shown under a profile in the list.
 * ProfileDetailsToNextEventDateFormat picks the date pattern used to format the next event date.
 * The state, and whether a date exists, pick the string resource, and both values go into a single
 * getString call.
 */
package networkapp.presentation.profile.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.common.mapper.ProfileDetailsToNextEventDateFormat
import networkapp.presentation.profile.common.model.BasicProfile
import java.text.SimpleDateFormat
import java.util.Locale

internal class ProfileToNextEventText(private val context: Context) : (BasicProfile) -> String {
    override fun invoke(profile: BasicProfile): String {
        val date = profile.nextEventDate
        val dateText = date?.let {
            // With no date, or no pattern resource for this profile, dateText stays null.
            // return@let leaves only the let block, not invoke.
            SimpleDateFormat(
                context.getString(ProfileDetailsToNextEventDateFormat().invoke(profile) ?: return@let null),
                Locale.getDefault(),
            ).format(date)
        }
        val nextEventRes = when (val state = profile.state) {
            is BasicProfile.State.Paused -> when (date) {
                // Without a date, a paused profile falls back to the plain paused text instead of
                // the "until" variant.
                null -> R.string.profile_list_item_paused
                else -> R.string.profile_list_item_paused_until
            }
            is BasicProfile.State.UnPaused.Forced.Limited -> R.string.profile_list_item_unpaused_until
            is BasicProfile.State.UnPaused.Regular -> when (date) {
                null -> R.string.profile_list_item_unpaused
                else -> R.string.profile_list_item_unpaused_until
            }
            is BasicProfile.State.NoControl,
            is BasicProfile.State.UnPaused.Forced.Unlimited,
            is BasicProfile.State.UnPaused.Regular.Unlimited,
            is BasicProfile.State.UnPaused.NoActivePause,
            is BasicProfile.State.UnPaused.NoPause -> R.string.profile_list_item_unpaused
        }
        // dateText is always passed as a format argument; strings without a placeholder ignore it.
        return context.getString(nextEventRes, dateText)
    }
}
