/*
 * Pairs a basic profile with whether it is supported and its devices.
 */
package networkapp.presentation.profile.list.model

import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.ProfileDevice

data class Profile(
    val profile: BasicProfile,
    val isSupported: Boolean,
    val devices: List<ProfileDevice>
)
