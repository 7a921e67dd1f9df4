/*
 * Declares suspending operations on the profiles of one box: listing, reading, creating, editing
 * and deleting profiles, changing their devices and custom days, managing scheduled pauses, and
 * reading or setting the box-wide default filter mode. Every call takes the box id first. Profile
 * calls are keyed by a numeric profile id, and pause calls also take a pause id.
 */
package networkapp.domain.profile.repository

import networkapp.domain.profile.model.DefaultFilterMode
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePause
import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.domain.profile.model.ProfileUpdate

interface ProfileRepository {
    suspend fun getProfiles(boxId: String): List<Profile>

    suspend fun getProfile(boxId: String, profileId: Long): Profile

    suspend fun editProfile(boxId: String, profileId: Long, update: ProfileUpdate): Profile

    /**
     * Takes the same ProfileUpdate shape as editProfile but no profile id, and returns the created
     * Profile.
     */
    suspend fun createProfile(boxId: String, update: ProfileUpdate): Profile

    suspend fun deleteProfile(boxId: String, profileId: Long)

    /**
     * Device identifiers are plain strings here, while editProfileDevices takes an untyped list.
     */
    suspend fun removeProfileDevices(boxId: String, profileId: Long, devices: List<String>)

    suspend fun editProfileDevices(boxId: String, profileId: Long, devices: ArrayList<*>)

    suspend fun setProfileCustomDays(boxId: String, profileId: Long, days: Set<Profile.NetworkControl.CustomDay>)

    suspend fun getProfilePause(boxId: String, profileId: Long, pauseId: Long): ProfilePause

    suspend fun getProfilePauses(boxId: String, profileId: Long): List<ProfilePause>

    suspend fun createProfilePause(boxId: String, profileId: Long, update: ProfilePauseUpdate): ProfilePause

    suspend fun editProfilePause(boxId: String, profileId: Long, pauseId: Long, update: ProfilePauseUpdate):
            ProfilePause

    suspend fun deleteProfilePause(boxId: String, profileId: Long, pauseId: Long)

    /**
     * Returns the pause after the change.
     */
    suspend fun setPauseEnabled(boxId: String, profileId: Long, pauseId: Long, enabled: Boolean): ProfilePause

    /**
     * Takes an on/off flag plus a duration; unforceProfile takes neither.
     */
    suspend fun forceProfilePause(boxId: String, profileId: Long, enabled: Boolean, duration: Long)

    suspend fun unforceProfile(boxId: String, profileId: Long)

    suspend fun getDefaultFilterMode(boxId: String): DefaultFilterMode

    suspend fun setDefaultFilterMode(boxId: String, mode: DefaultFilterMode)
}
