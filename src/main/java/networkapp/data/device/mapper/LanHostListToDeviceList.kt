/*
 * Maps each LAN host to a device, looking up its type details in the map supplied at construction.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType

import networkapp.domain.device.main.model.Device

internal class LanHostListToDeviceList(private val types: Map<LanHost.Type, LanHostType>) : (List<LanHost>) -> List<Device> {

    private val deviceMapper = LanHostToDevice()

    /**
     * A host type absent from the map passes null, and order and count of the input list are
     * preserved.
     */
    override fun invoke(lanHostList: List<LanHost>) : List<Device> = lanHostList.map { lanHost -> deviceMapper(lanHost, types[lanHost.hostType]) }
}
