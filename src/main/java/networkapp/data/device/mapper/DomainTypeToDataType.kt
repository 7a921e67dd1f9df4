/*
 * Implements the function type (Device.HostType.Type) -> LanHost.Type, so it can be passed
 * wherever that function is expected.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost

import networkapp.domain.device.main.model.Device

internal class DomainTypeToDataType : (Device.HostType.Type) -> LanHost.Type {
    override fun invoke(type:Device.HostType.Type) : LanHost.Type {
        return TODO()
    }
}
