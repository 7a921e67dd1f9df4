/*
 * Declares a mapper typed as a function from an edit state and a Boolean flag to a domain
 * ProfilePauseUpdate.
 */
package networkapp.presentation.profile.editpause.mapper

import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.presentation.profile.editpause.model.ProfilePauseEdit

internal class ProfilePauseEditToUpdate : (ProfilePauseEdit, Boolean) -> ProfilePauseUpdate {

    override fun invoke(pauseEdit: ProfilePauseEdit, networkControlRuleAllow: Boolean): ProfilePauseUpdate {
        TODO("Not yet implemented")
    }
}
