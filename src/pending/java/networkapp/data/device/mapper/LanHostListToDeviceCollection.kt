/*
 * Builds a DeviceCollection from LAN hosts, converting each host in order through one shared
 * LanHostToDevice mapper along with its type entry from types.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import networkapp.domain.device.model.Device
import networkapp.domain.device.model.DeviceCollection

class LanHostListToDeviceCollection(
    val types: Map<LanHost.Type, LanHostType>
) : (List<LanHost>) -> DeviceCollection {

    val deviceMapper = LanHostToDevice()

    override fun invoke(lanHostList: List<LanHost>): DeviceCollection {
        return DeviceCollection(
            deviceList = lanHostList.map {
                // A host whose type has no entry in types passes null to the mapper.
                deviceMapper(it, types[it.hostType])
            }
        )
    }
}
