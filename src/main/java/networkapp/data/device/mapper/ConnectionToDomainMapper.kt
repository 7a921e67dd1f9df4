/*
 * Converts an API backhaul connection kind into the domain connection type.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

import networkapp.domain.equipment.model.Repeater as DomainRepeater

internal object ConnectionToDomainMapper : (Repeater.Backhaul.Type?) -> DomainRepeater.Backhaul.ConnectionType {
    /**
     * Null, or any kind other than eth or wifi, maps to UNKNOWN, so the caller always gets a
     * non-null value.
     */
    override fun invoke(type: Repeater.Backhaul.Type?) = when (type) {
        Repeater.Backhaul.Type.eth -> DomainRepeater.Backhaul.ConnectionType.ETHERNET
        Repeater.Backhaul.Type.wifi -> DomainRepeater.Backhaul.ConnectionType.WIFI
        else -> DomainRepeater.Backhaul.ConnectionType.UNKNOWN
    }
}
