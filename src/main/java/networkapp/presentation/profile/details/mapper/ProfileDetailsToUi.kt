/*
 * Assembles the whole profile-details screen model from the presentation details: name, icon and
 * its color, state label, optional pause button, device count, empty and pause flags, and the list
 * rows from the list-item mapper.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.common.mapper.ProfileIconToColor
import networkapp.presentation.profile.common.model.BasicProfile.State
import networkapp.presentation.profile.common.model.ProfilePauseButtonUi
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.details.model.ProfileDetailsUi

class ProfileDetailsToUi(
    private val context: Context,
) : (ProfileDetails) -> ProfileDetailsUi {

    override fun invoke(profileDetails: ProfileDetails): ProfileDetailsUi {
        val profile = profileDetails.profile
        // No pause button for a profile without control. Paused shows the unpause text with a play
        // icon, forced unpause shows the plain pause text, and any other controlled state shows
        // the forced-pause text, all with the pause icon outside Paused.
        val pauseButton = profile.state.takeIf { it != State.NoControl }?.run {
            ProfilePauseButtonUi(
                text = when (this) {
                    is State.Paused -> R.string.profile_details_unpause_button
                    is State.UnPaused.Forced -> R.string.profile_details_pause_button
                    else -> R.string.profile_details_pause_button_forced
                },
                icon = when (this) {
                    is State.Paused -> R.drawable.ic_play
                    else -> R.drawable.ic_pause
                },
                false
            )
        }
        return ProfileDetailsUi(
            profileName = profile.name,
            profileIcon = profile.icon,
            profileColor = ProfileIconToColor.invoke(profile.icon),
            stateLabel = ProfileToStateLabelUi(context).invoke(profile),
            pauseButton = pauseButton,
            deviceCount = profileDetails.deviceCount,
            isEmpty = profile.state == State.NoControl,
            hasPauses = profileDetails.pauses.isNotEmpty(),
            listItems = ProfileDetailsToListItems(context).invoke(profileDetails)
        )
    }
}
