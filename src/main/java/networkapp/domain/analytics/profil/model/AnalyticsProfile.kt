/*
 * Carries a profile's override flag, next change and nullable current rule.
 */
package networkapp.domain.analytics.profil.model

import networkapp.domain.profile.model.Profile

data class AnalyticsProfile(
    val override: Boolean,
    val nextChange: Long,
    val currentMode: Profile.NetworkControl.Rule?,
)
