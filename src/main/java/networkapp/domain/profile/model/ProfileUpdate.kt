/*
 * Carries a profile's new name and nullable icon; networkControl is null when callers omit it.
 */
package networkapp.domain.profile.model

data class ProfileUpdate(
    val name: String,
    val icon: String?,
    val networkControl: Profile.NetworkControl? = null,
)
