/*
 * Declares a function object that takes a domain profile and a list of icon URLs and returns the
 * edit screen's UI model.
 */
package networkapp.presentation.profile.edit.profile.mapper

import networkapp.domain.profile.model.Profile
import networkapp.presentation.profile.edit.profile.model.ProfileEditUi

class ProfileToEditUi : (Profile, List<String>) -> ProfileEditUi {

    override fun invoke(profile: Profile, iconUrls: List<String>): ProfileEditUi {
        TODO()
    }
}
