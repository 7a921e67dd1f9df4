/*
 * Builds a presentation DeviceType from a domain host type, converting type and category through
 * their mappers and passing name and icon through unchanged.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.model.DeviceType

object HostTypeToDeviceType : (Device.HostType) -> DeviceType {
    override fun invoke(type: Device.HostType): DeviceType {
        return DeviceType(
            type = DeviceTypeToPresentation(type.type),
            category = DeviceCategoryToPresentation(type.category),
            name = type.name,
            hostPicture = type.icon
        )
    }
}
