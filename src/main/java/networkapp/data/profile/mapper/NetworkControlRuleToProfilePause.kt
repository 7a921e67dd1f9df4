/*
 * Converts an API NetworkControlRule into a ProfilePause, copying id, name, weekdays and the
 * enabled flag unchanged.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.NetworkControlRule
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePause

class NetworkControlRuleToProfilePause : (NetworkControlRule) -> ProfilePause {
    /**
     * Start and end times are only widened to Long with no unit conversion, so they keep whatever
     * unit the API sends.
     */
    override fun invoke(rule: NetworkControlRule) =
        ProfilePause(
            id = rule.id,
            name = rule.name,
            days = rule.weekdays,
            startSeconds = rule.startTime.toLong(),
            endSeconds = rule.endTime.toLong(),
            isEnabled = rule.enabled,
            rule = when (rule.mode) {
                // This mode-to-Rule table repeats the one in NetworkControlRuleToDomain inline, so
                // the two need to be kept in step.
                ParentalControlConfiguration.Mode.denied -> Profile.NetworkControl.Rule.DENIED
                ParentalControlConfiguration.Mode.webonly -> Profile.NetworkControl.Rule.WEBONLY
                ParentalControlConfiguration.Mode.allowed -> Profile.NetworkControl.Rule.ALLOWED
            },
        )
}
