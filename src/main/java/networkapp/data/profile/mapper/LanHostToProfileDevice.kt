/*
 * Maps a LAN host and its optional host type to a profile device by reusing LanHostToDevice and
 * wrapping its result.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType

import networkapp.data.device.mapper.LanHostToDevice
import networkapp.domain.profile.model.ProfileDevice

class LanHostToProfileDevice : (LanHost, LanHostType?) -> ProfileDevice? {
    private val deviceMapper = LanHostToDevice()

    /**
     * The wrapper always receives null and false as its last two arguments, so the result is never
     * null.
     */
    override fun invoke(lanHost: LanHost, type: LanHostType?): ProfileDevice =
        deviceMapper(lanHost, type).let { ProfileDevice.Device(it, null, false) }
}
