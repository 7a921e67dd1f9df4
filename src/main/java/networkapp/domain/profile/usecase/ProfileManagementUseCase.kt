package networkapp.domain.profile.usecase

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.flow
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.PlayerRepositoryImpl
import networkapp.data.profile.repository.ProfileRepositoryImpl
import networkapp.domain.profile.mapper.ProfileDeviceMapper
import networkapp.domain.profile.model.DefaultFilterMode
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePause
import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.domain.profile.repository.ProfileIconRepository

class ProfileManagementUseCase(
    val repository: ProfileRepositoryImpl,
    val profileIconRepository: ProfileIconRepository,
    val lanRepository: LanRepositoryImpl,
    val playerRepository: PlayerRepositoryImpl
) {

    /**
     * Players load concurrently with the profile. coroutineScope makes a failure in either cancel
     * the other and rethrow here.
     */
    suspend fun getProfile(box: String, id: Long): Profile = coroutineScope {
        val players = async { playerRepository.getPlayers(box) }
        val profile = repository.getProfile(box, id)
        // The second mapper argument is always an empty map here.
        ProfileDeviceMapper(players.await(), emptyMap()).invoke(profile)
    }

    suspend fun getProfiles(boxId: String, activityMap: Map<String, Long> = emptyMap()): List<Profile> =
        coroutineScope { profilesCoroutine(this, boxId, activityMap) }

    /**
     * Polls the profiles every 3 s; the devices' last activity dates carry over from one poll to
     * the next.
     */
    fun profilesFlow(initialDelay: Boolean, boxId: String) = LinkedHashMap<String, Long>().let { activityMap ->
        flow { periodicEmit(3000L, initialDelay) { profilesActivityMap(boxId, activityMap) } }
    }

    fun profileFlow(initialDelay: Boolean, boxId: String, profileId: Long) = profileFlow(boxId, profileId, initialDelay)

    suspend fun getProfileDetails(boxId: String, profileId: Long) =
        coroutineScope { profileDetailsCoroutine(this, boxId, profileId) }

    suspend fun getSelectableDevices(boxId: String) = coroutineScope { selectableDevices(this@ProfileManagementUseCase, boxId) }

    suspend fun isDefaultFilterModeSupported(box: String): Boolean {
        // Only DefaultFilterMode.ALLOWED counts as supported. Any other mode returns false.
        return repository.getDefaultFilterMode(box) == SUPPORTED_DEFAULT_FILTER_MODE
    }

    suspend fun repairProfileFilterMode(box: String, id: Long) {
        // Get current profile state
        val profile = repository.getProfile(box, id)
        // If it is already supported, do nothing
        if (isProfileSupported(profile)) return
        // If network control does not exist, do nothing
        val nc = profile.networkControl ?: return
        // If network control is not forced, there is nothing to repair
        if (!nc.isForced) return

        // Unsupported forced rule mode: force pause mode using the next change time
        val remainingTimeMillis = nc.nextChangeTimeMillis?.minus(System.currentTimeMillis()) ?: 0L
        // The final true pauses the profile. A missing next change time sends 0.
        repository.forceProfilePause(id, remainingTimeMillis, box, true)
    }

    /**
     * Writes the pause back with its own current values, so no field is changed.
     */
    suspend fun repairProfilePauseMode(box: String, profileId: Long, pauseId: Long) {
        val pause = repository.getProfilePause(box, profileId, pauseId)
        repository.editProfilePause(
            box,
            profileId,
            pauseId,
            ProfilePauseUpdate(
                name = pause.name,
                days = pause.days,
                startSeconds = pause.startSeconds,
                endSeconds = pause.endSeconds,
                isEnabled = pause.isEnabled
            )
        )
    }

    suspend fun toggleProfile(box: String, id: Long, duration: Long?): Profile? {
        val profile = repository.getProfile(box, id)
        val nc = profile.networkControl ?: return null

        if (duration != null) {
            // The picked duration is in seconds (0 for no end); -1 means until the next planned
            // change. A next change 90000 ms from now gives 90000 ms, and no next change gives 0.
            val realDuration: Long = if (duration == -1L) {
                (nc.nextChangeTimeMillis?.minus(System.currentTimeMillis())) ?: 0L
            } else {
                TimeUnit.SECONDS.toMillis(duration)
            }

            // Flips the current paused state. Null tells the caller that a change was sent.
            repository.forceProfilePause(profile.id, realDuration, box, !nc.isPaused)
            return null
        } else {
            // Forcing that contradicts the planned rule is cancelled, which returns the profile to
            // its planned rule.
            if (nc.isForced &&
                ((nc.isPaused && nc.plannedRule != Profile.NetworkControl.Rule.DENIED) ||
                    (!nc.isPaused && nc.plannedRule == Profile.NetworkControl.Rule.DENIED))
            ) {
                // Cancel the forcing of provided planned rule
                repository.forceNetworkControl(box, profile.id, null, 0L)
                return null
            }
        }
        // Reached only when nothing was changed: no duration and no contradicting forcing.
        return profile
    }

    companion object {
        private val SUPPORTED_RULE_MODES = arrayOf(
            Profile.NetworkControl.Rule.ALLOWED,
            Profile.NetworkControl.Rule.DENIED
        )
        internal val SUPPORTED_DEFAULT_FILTER_MODE = DefaultFilterMode.ALLOWED

        /**
         * A profile without network control, or one not forced, is always supported. Only a forced
         * rule other than ALLOWED or DENIED is not.
         */
        fun isProfileSupported(profile: Profile): Boolean {
            val networkControl = profile.networkControl
            return !(networkControl != null && networkControl.isForced && !SUPPORTED_RULE_MODES.contains(
                networkControl.currentRule
            ))
        }

        /** A pause is supported when its rule is one of the supported modes, as for a forced profile. */
        fun isPauseSupported(pause: ProfilePause): Boolean = SUPPORTED_RULE_MODES.contains(pause.rule)
    }
}
