package networkapp.presentation.profile.list.model

/**
 * UI model wrapper for list of profiles and whether they are supported
 */
data class ProfileList(val profiles: List<Profile>, val isSupported: Boolean)
