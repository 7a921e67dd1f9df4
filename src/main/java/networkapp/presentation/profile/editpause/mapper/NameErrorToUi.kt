/*
 * Turns a name validation error into a string resource id; a new error value needs its own branch
 * here for this when to stay exhaustive.
 */
package networkapp.presentation.profile.editpause.mapper

import fr.evlevel.network.R
import networkapp.presentation.profile.editpause.model.ProfilePauseEdit

internal class NameErrorToUi : (ProfilePauseEdit.NameError) -> Int {

    override fun invoke(error: ProfilePauseEdit.NameError): Int = when (error) {
        ProfilePauseEdit.NameError.EMPTY -> R.string.profile_pause_edit_name_error_empty
    }
}
