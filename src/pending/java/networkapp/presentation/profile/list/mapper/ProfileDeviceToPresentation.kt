/*
 * Maps a domain ProfileDevice to a profile-list device entry. The device goes through
 * DeviceDomainToPresentationMapper with ignoreName false, and isInternet is true only when the
 * activity state is ACTIVE, so a null activity gives false.
 */
package networkapp.presentation.profile.list.mapper

import kotlin.jvm.functions.Function1
import networkapp.domain.profile.model.ProfileDevice
import networkapp.domain.profile.model.ProfileDevice.Activity.State.ACTIVE
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.profile.list.model.Profile

internal class ProfileDeviceToPresentation : Function1<ProfileDevice, Profile.ProfileDevice> {
    private val deviceMapper = DeviceDomainToPresentationMapper(ignoreName = false)

    override fun invoke(profileDevice: ProfileDevice) = Profile.ProfileDevice(
        deviceMapper(profileDevice.device),
        isInternet = profileDevice.activity?.state == ACTIVE
    )
}
