/*
 * Picks the validate button text: a pause whose id is 0 gets the plain validate string, and any
 * other id gets the pause edit validate string.
 */
package networkapp.presentation.profile.editpause.mapper

import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.ProfilePause

internal class PauseToValidateLabel : (ProfilePause) -> Int {

    override fun invoke(pause: ProfilePause): Int = if (pause.id == 0L) {
        R.string.validate
    } else {
        R.string.profile_pause_edit_validate_button
    }
}
