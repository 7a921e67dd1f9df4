/*
 * Wraps a possibly null LanHostType into a domain HostType; null input yields type UNKNOWN, null
 * name and icon, and the category mapped from null.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import kotlin.jvm.functions.Function1
import networkapp.domain.device.main.model.Device

class LanHostTypeToDomain : Function1<LanHostType?, Device.HostType> {
    override fun invoke(type: LanHostType?): Device.HostType {
        return Device.HostType(
            type = LanHostTypeToDomainType(type?.type),
            name = type?.name,
            icon = type?.icon,
            category = DeviceTypeCategoryToDomainType(type?.category)
        )
    }
}
