/*
 * Reads and edits per-profile network control on a box through the service that api(boxId)
 * returns, and maps box entities to domain Profile and ProfilePause models. Several reads fetch
 * device types concurrently with the network-control request, then pass both to a mapper. Edits to
 * overrides, devices and custom days first fetch the current network control so the data sent back
 * keeps the fields the call does not change. getNetworkControl turns a missing network control,
 * reported as NoEntityException, into null.
 */
package networkapp.data.profile.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.error.model.NoEntityException
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration.Mode
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlData
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlRuleData
import fr.evlevel.android.fbxosapi.api.requestdata.ProfileData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import networkapp.data.device.repository.LanHostTypesHelper
import networkapp.data.profile.mapper.CustomDayRangesToDomain
import networkapp.data.profile.mapper.NetworkControlCustomDaysToData
import networkapp.data.profile.mapper.NetworkControlDevicesUpdateToData
import networkapp.data.profile.mapper.NetworkControlRuleToDomain
import networkapp.data.profile.mapper.NetworkControlRuleToProfilePause
import networkapp.data.profile.mapper.NetworkControlToDevices
import networkapp.data.profile.mapper.NetworkControlToDomain
import networkapp.data.profile.mapper.NetworkControlToProfileDomain
import networkapp.data.profile.mapper.ParentalControlConfigurationToDefaultFilterMode
import networkapp.data.profile.mapper.ProfileToDomain
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePause
import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.domain.profile.model.ProfileUpdate

class ProfileRepositoryImpl(val preferences: FbxConfigurationRepository) {

    /**
     * Device types from getTypes are handed to the mappers that build device lists.
     */
    val deviceTypeRepo = LanHostTypesHelper(preferences)

    /**
     * A service is built on every call from the stored configuration for boxId, so each method may
     * target a different box.
     */
    fun api(boxId: String) = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))

    // A positive duration is turned into an absolute end date, otherwise it is sent as is
    suspend fun forceProfilePause(profileId: Long, duration: Long, boxId: String, isForce: Boolean): Profile.NetworkControl? {
        val endDate = if (duration > 0) (duration + System.currentTimeMillis()) else duration
        // Example: a duration of 3 600 000 ms becomes now plus one hour in ms, then whole seconds.
        // A non-positive duration is only converted to seconds: 0 stays 0, and -1 ms truncates to
        // 0 s.
        return forceNetworkControl(boxId, profileId, if (isForce) Mode.denied else Mode.allowed, TimeUnit.MILLISECONDS.toSeconds(endDate))
    }

    /**
     * Returns null without sending any edit when the profile has no network control. A null mode
     * sets override to false, which clears any override. defaultMode is always reset to allowed,
     * and a null macs list is sent as empty.
     */
    suspend fun forceNetworkControl(boxId: String, profileId: Long, mode: Mode?, endTime: Long): Profile.NetworkControl? {
        val current = getNetworkControl(boxId, profileId) ?: return null

        val overrideData = NetworkControlData(
            macs = current.macs.orEmpty(),
            defaultMode = Mode.allowed,
            override = mode != null,
            overrideMode = mode,
            overrideUntil = endTime,
            cdayranges = current.cdayranges
        )

        // Unlike getProfiles, no device types are passed to this mapper.
        return NetworkControlToDomain(null).invoke(api(boxId).editNetworkControl(profileId, overrideData).exec())
    }

    suspend fun getProfiles(boxId: String): List<Profile> = withContext(Dispatchers.Default) {
        // The type lookup runs alongside the network-controls request and is awaited only once
        // that request has returned.
        val typesCall = async { deviceTypeRepo.getTypes(boxId) }
        val networkControls = api(boxId).getNetworkControls().exec()
        val networkControlToDomain = NetworkControlToDevices(typesCall.await())
        val customDayRangesToDomain = CustomDayRangesToDomain()

        networkControls.map {
            Profile(
                id = it.profileId,
                name = it.profileName,
                icon = it.profileIcon,
                networkControl = Profile.NetworkControl(
                    networkControlToDomain.invoke(it),
                    it.override,
                    NetworkControlRuleToDomain().invoke(it.currentMode),
                    NetworkControlRuleToDomain().invoke(it.ruleMode ?: Mode.allowed),
                    it.nextChange.takeIf { it > 0 }?.let { TimeUnit.SECONDS.toMillis(it) },
                    customDayRangesToDomain(it.cdayranges)
                )
            )
        }
    }

    suspend fun getProfile(boxId: String, profileId: Long): Profile = withContext(Dispatchers.Default) {
        val typesCall = async { deviceTypeRepo.getTypes(boxId) }
        // Both requests run in parallel. A NoEntityException from this call is not caught here,
        // unlike in getNetworkControl.
        val networkControlCall = async { api(boxId).getNetworkControl(profileId).exec() }
        val networkControlToDomain = NetworkControlToProfileDomain(typesCall.await())

        networkControlCall.await().let {
            Profile(
                id = it.profileId,
                name = it.profileName,
                icon = it.profileIcon,
                networkControl = networkControlToDomain.networkControlMapper.invoke(it)
            )
        }
    }

    suspend fun getProfilePause(boxId: String, profileId: Long, id: Long): ProfilePause {
        val networkRule = api(boxId).getNetworkControlRule(profileId, id).exec()
        return NetworkControlRuleToProfilePause().invoke(networkRule)
    }

    suspend fun setPauseEnabled(profileId: Long, id: Long, boxId: String, enabling: Boolean): ProfilePause {
        // Read-modify-write: every field of the existing rule is copied and only the enabled flag
        // is replaced, so this costs two requests.
        val pause = api(boxId).getNetworkControlRule(profileId, id).exec().let {
            NetworkControlRuleData(it.name, enabling, it.startTime, it.endTime, it.mode, it.weekdays)
        }
        return api(boxId).editNetworkControlRule(profileId, id, pause).exec().let { NetworkControlRuleToProfilePause().invoke(it) }
    }

    suspend fun createProfilePause(boxId: String, profileId: Long, update: ProfilePauseUpdate): ProfilePause {
        // Created pauses always use mode denied. Seconds are narrowed with toInt, so values beyond
        // Int range wrap.
        val rule = api(boxId).createNetworkControlRule(profileId, NetworkControlRuleData(
            name = update.name,
            enabled = update.isEnabled,
            startTime = update.startSeconds.toInt(),
            endTime = update.endSeconds.toInt(),
            mode = Mode.denied,
            weekdays = update.days
        )).exec()
        return NetworkControlRuleToProfilePause().invoke(rule)
    }

    suspend fun editProfilePause(boxId: String, profileId: Long, id: Long, update: ProfilePauseUpdate): ProfilePause {
        // Same field mapping as createProfilePause, applied to the existing rule id.
        val rule = api(boxId).editNetworkControlRule(profileId, id, NetworkControlRuleData(
            name = update.name,
            enabled = update.isEnabled,
            startTime = update.startSeconds.toInt(),
            endTime = update.endSeconds.toInt(),
            mode = Mode.denied,
            weekdays = update.days
        )).exec()
        return NetworkControlRuleToProfilePause().invoke(rule)
    }

    suspend fun getProfilePauses(boxId: String, profileId: Long): List<ProfilePause> = withContext(Dispatchers.Default) {
        // A profile with no rules yields an empty list rather than an error.
        try {
            api(boxId).getNetworkControlRules(profileId).exec().map {
                NetworkControlRuleToProfilePause().invoke(it)
            }
        } catch (ignore: NoEntityException) {
            emptyList()
        }
    }

    /**
     * Returns the raw box entity, or null when the box reports no entity, so callers must handle
     * null.
     */
    suspend fun getNetworkControl(boxId: String, profileId: Long) = try {
        api(boxId).getNetworkControl(profileId).exec()
    } catch (ignore: NoEntityException) {
        null
    }

    suspend fun setProfileCustomDays(boxId: String, profileId: Long, customDays: Set<Profile.NetworkControl.CustomDay>): NetworkControl = withContext(Dispatchers.Default) {
        val networkControlCustomDaysToData = NetworkControlCustomDaysToData()
        // current may be null and is passed to the mapper unchanged.
        val current = getNetworkControl(boxId, profileId)
        val networkControlData = networkControlCustomDaysToData(customDays, current)
        api(boxId).editNetworkControl(profileId, networkControlData).exec()
    }

    suspend fun editProfileDevices(macs: ArrayList<String>, boxId: String, profileId: Long) = withContext(Dispatchers.Default) {
        val repository = NetworkControlDevicesUpdateToData()
        val networkControl = getNetworkControl(boxId, profileId)
        val networkControlData = repository(macs, networkControl)
        api(boxId).editNetworkControl(profileId, networkControlData).exec()
        // Discards the edit result so the function returns Unit.
        Unit
    }

    suspend fun removeProfileDevices(boxId: String, profileId: Long, macs: List<String>) {
        val networkControl = getNetworkControl(boxId, profileId) ?: return
        // Keeps the macs of hosts not listed for removal and drops hosts whose macAddress is null.
        // Example: hosts A, B, C with macs [B] sends [A, C]. If hosts is null, no edit is sent. If
        // every host is removed, an empty list is sent.
        networkControl.hosts?.filterNot {
            macs.contains(it.macAddress)
        }?.mapNotNull {
            it.macAddress
        }?.let {
            api(boxId).editNetworkControl(profileId, NetworkControlDevicesUpdateToData()(it, networkControl)).exec()
        }
    }

    /**
     * The rename, the type lookup and the network-control read run concurrently, so the network
     * control read may reflect the state before or after the rename.
     */
    suspend fun editProfile(boxId: String, profileId: Long, update: ProfileUpdate): Profile = coroutineScope {

        val typesCall = async { deviceTypeRepo.getTypes(boxId) }
        val profileCall = async { api(boxId).editProfile(profileId, ProfileData(update.name, update.icon)).exec() }
        val networkControlCall = async { getNetworkControl(boxId, profileId) }
        ProfileToDomain(typesCall.await()).invoke(profileCall.await(), networkControlCall.await())
    }

    /**
     * A new profile is mapped with no device types and no network control.
     */
    suspend fun createProfile(boxId: String, profileUpdate: ProfileUpdate): Profile =
        ProfileToDomain(null).invoke(api(boxId).createProfile(ProfileData(profileUpdate.name, profileUpdate.icon)).exec(), null)

    /**
     * Reads the box-wide parental control configuration and maps it to the default filter mode.
     */
    suspend fun getDefaultFilterMode(boxId: String) =
        ParentalControlConfigurationToDefaultFilterMode().invoke(api(boxId).getParentalControlConfiguration().exec())
}
