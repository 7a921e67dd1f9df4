/*
 * Turns a profile's presentation state into the network control rule sent to analytics. Paused
 * becomes denied, unpaused becomes allowed, and no control gives null.
 */
package networkapp.presentation.profile.list.mapper

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.Profile.NetworkControl.Rule.ALLOWED
import networkapp.domain.profile.model.Profile.NetworkControl.Rule.DENIED
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.BasicProfile.State.NoControl
import networkapp.presentation.profile.common.model.BasicProfile.State.Paused
import networkapp.presentation.profile.common.model.BasicProfile.State.UnPaused

/**
 * Maps a profile state to the network control rule reported to analytics
 */
internal class ProfileStateToAnalytics : (BasicProfile.State) -> Profile.NetworkControl.Rule? {
    /**
     * The expression has no else branch, so the compiler requires every state to be covered. The
     * "is" checks also cover all Forced and Regular subtypes.
     */
    override fun invoke(state: BasicProfile.State): Profile.NetworkControl.Rule? = when (state) {
        is Paused -> DENIED
        is UnPaused -> ALLOWED
        NoControl -> null
    }
}
