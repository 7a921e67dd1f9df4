/*
 * Maps each domain host category onto the presentation category of the same name. Because it is a
 * singleton object, it can be passed directly wherever a function of this type is expected.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.model.DeviceType

object DeviceCategoryToPresentation : (Device.HostType.Category) -> DeviceType.Category {

    override fun invoke(category: Device.HostType.Category): DeviceType.Category {
        // This when is an expression with no else branch, so a new domain category stops
        // compilation here until it is mapped.
        return when (category) {
            Device.HostType.Category.PERSONAL_DEVICE -> DeviceType.Category.PERSONAL_DEVICE
            Device.HostType.Category.NETWORK -> DeviceType.Category.NETWORK
            Device.HostType.Category.MULTIMEDIA -> DeviceType.Category.MULTIMEDIA
            Device.HostType.Category.HOME -> DeviceType.Category.HOME
            Device.HostType.Category.OTHER -> DeviceType.Category.OTHER
        }
    }
}
