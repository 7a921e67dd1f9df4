/*
 * Reduces a domain profile's network control flags to one BasicProfile.State. A profile without
 * network control maps to NoControl. Otherwise the pause flag, the forced flag, the planned rule
 * and the next change time choose the state in a fixed order of checks.
 */
package networkapp.presentation.profile.common.mapper

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.Profile.NetworkControl.Rule.ALLOWED
import networkapp.domain.profile.model.Profile.NetworkControl.Rule.DENIED
import networkapp.presentation.profile.common.model.BasicProfile

object ProfileDomainToProfileState : (Profile) -> BasicProfile.State {

    /** Transform domain [networkapp.domain.profile.model.Profile.NetworkControl] model to [BasicProfile.State]. */
    override fun invoke(profile: Profile): BasicProfile.State {
        // True only when a next change time is present and positive. A null or zero value counts
        // as no upcoming event.
        val nextEventDate =
            profile.networkControl?.nextChangeTimeMillis?.let { it.toLong() > 0 } ?: false
        val networkControl = profile.networkControl
        return if (networkControl == null) {
            BasicProfile.State.NoControl
        } else {
            // The order matters because the first match wins. For example, a paused and forced
            // profile with planned rule DENIED yields Paused.Regular, not Paused.Forced. A forced,
            // unpaused profile with planned ALLOWED counts as Regular.
            when {
                networkControl.isPaused && networkControl.isForced && networkControl.plannedRule == DENIED ->
                    BasicProfile.State.Paused.Regular
                networkControl.isPaused && networkControl.isForced ->
                    BasicProfile.State.Paused.Forced
                networkControl.isPaused && !networkControl.isForced ->
                    BasicProfile.State.Paused.Regular
                networkControl.isForced && networkControl.plannedRule == ALLOWED && nextEventDate ->
                    BasicProfile.State.UnPaused.Regular.Limited
                networkControl.isForced && networkControl.plannedRule == ALLOWED ->
                    BasicProfile.State.UnPaused.Regular.Unlimited
                networkControl.isForced && nextEventDate ->
                    BasicProfile.State.UnPaused.Forced.Limited
                networkControl.isForced ->
                    BasicProfile.State.UnPaused.Forced.Unlimited
                // Reached only when the profile is neither paused nor forced. A null change time
                // means NoPause, while a time of zero still lands in Unlimited.
                networkControl.nextChangeTimeMillis == null ->
                    BasicProfile.State.UnPaused.NoPause
                nextEventDate ->
                    BasicProfile.State.UnPaused.Regular.Limited
                else ->
                    BasicProfile.State.UnPaused.Regular.Unlimited
            }
        }
    }
}
