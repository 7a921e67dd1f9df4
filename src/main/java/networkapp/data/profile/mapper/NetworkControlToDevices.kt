/*
 * Turns the hosts of a NetworkControl into ProfileDevice.Device entries through LanHostToDevice,
 * looking up each host's type details in the optional types map.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl

import networkapp.data.device.mapper.LanHostToDevice
import networkapp.domain.profile.model.ProfileDevice

class NetworkControlToDevices(private val types: Map<LanHost.Type, LanHostType>?) :
    (NetworkControl) -> List<ProfileDevice> {

    private val deviceMapper = LanHostToDevice()

    override fun invoke(networkControl: NetworkControl): List<ProfileDevice> =
        networkControl.hosts?.map {
            // If the map is null or lacks the host's type, null is passed as the type. A null
            // hosts list yields an empty list.
            deviceMapper.invoke(it, types?.get(it.hostType))
        }
            ?.map { ProfileDevice.Device(it) }
            ?: emptyList()
}
