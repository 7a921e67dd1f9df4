/*
 * Bundles a profile with its pauses, an optional next event time and one holidays warning state.
 */
package networkapp.domain.profile.model

data class ProfileDetails(
    val profile: Profile,
    val pauses: List<ProfilePause>,
    val nextEventTime: Long?,
    val holidaysWarning: HolidaysWarning,
) {
    enum class HolidaysWarning {
        NONE, INACTIVE_HOLIDAYS_PAUSES, RESTRICTED_PAUSES, EXTENDED_PAUSES
    }
}
