/*
 * Turns a Wi-Fi MAC filter entry into a Device, taking the id, MAC, hostname and comment from the
 * filter and filling the other fields with fixed values.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import networkapp.domain.device.model.Device

object MacFilterToDeviceDomain : (WifiMacFilter) -> Device {
    override fun invoke(macFilter: WifiMacFilter): Device {
        val undefinedType = LanHostTypeToDomain()(null)

        // A null hostname or comment becomes an empty string, and level3details is empty because
        // the layer-3 mapper turns null into an empty list.
        return Device(
            id = macFilter.id,
            name = macFilter.hostname ?: "",
            mac = macFilter.mac,
            type = undefinedType,
            lastId = Device.Level2Identifier("", macFilter.mac),
            description = macFilter.comment ?: "",
            connectivityStatus = Device.ConnectivityStatus(-1L, -1L, false, false),
            0L,
            0L,
            level3details = Level3ConnectListToDomain().invoke(null),
            "",
            null,
            null
        )
    }
}
