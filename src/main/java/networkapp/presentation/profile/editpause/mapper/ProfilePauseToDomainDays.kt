/*
 * Declares a mapper typed as a function from a presentation pause to a list of Booleans.
 */
package networkapp.presentation.profile.editpause.mapper

import networkapp.presentation.profile.common.model.ProfilePause

internal class ProfilePauseToDomainDays : (ProfilePause) -> List<Boolean> {

    override fun invoke(pause: ProfilePause): List<Boolean> {
        TODO()
    }
}
