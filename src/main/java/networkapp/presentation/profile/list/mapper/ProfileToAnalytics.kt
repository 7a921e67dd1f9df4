/*
 * Builds the analytics record for a listed profile from its basic state: an override flag, the
 * next change time, and the current mode taken from ProfileStateToAnalytics.
 */
package networkapp.presentation.profile.list.mapper

import networkapp.domain.analytics.profil.model.AnalyticsProfile
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.list.model.Profile

internal class ProfileToAnalytics: (Profile) -> AnalyticsProfile {
    override fun invoke(profile: Profile): AnalyticsProfile {
        val basicProfile = profile.profile
        val state = basicProfile.state
        // Only forced pauses or forced unpauses count as an override; regular states report false.
        val isForced = state is BasicProfile.State.Paused.Forced || state is BasicProfile.State.UnPaused.Forced
        // A profile without a next event date reports 0 as its next change.
        return AnalyticsProfile(
            override = isForced,
            nextChange = basicProfile.nextEventDate?.time ?: 0L,
            currentMode = ProfileStateToAnalytics().invoke(state),
        )
    }
}
