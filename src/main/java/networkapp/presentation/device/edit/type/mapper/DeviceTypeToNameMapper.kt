/*
 * Maps a DeviceType to its localized display name as a ParametricStringUi string resource, based
 * on its type field alone.
 */
package networkapp.presentation.device.edit.type.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.common.model.DeviceType.Type

class DeviceTypeToNameMapper : (DeviceType) -> ParametricStringUi {

    /**
     * The suppression covers the branch count of the when below, which the cyclomatic complexity
     * rule would otherwise flag.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(deviceType: DeviceType): ParametricStringUi {
        // Only deviceType.type is read; category and picture do not affect the name. Each listed
        // type gets its own string. Any other Type value, including OTHER, falls to else, so a
        // Type.OTHER device is labelled with device_type_default.
        val string = when (deviceType.type) {
            Type.WORKSTATION -> R.string.device_type_workstation
            Type.LAPTOP -> R.string.device_type_laptop
            Type.SMARTPHONE -> R.string.device_type_smartphone
            Type.TABLET -> R.string.device_type_tablet
            Type.PRINTER -> R.string.device_type_printer
            Type.GAME_CONSOLE -> R.string.device_type_game_console
            // Resource names do not always match enum names: TV uses the television string,
            // IP_CAMERA the camera one and IP_PHONE the phone one.
            Type.TV -> R.string.device_type_television
            Type.NAS -> R.string.device_type_nas
            Type.CAR -> R.string.device_type_car
            Type.IP_CAMERA -> R.string.device_type_camera
            Type.IP_PHONE -> R.string.device_type_phone
            Type.NETWORKING_DEVICE -> R.string.device_type_networking
            Type.MULTIMEDIA_DEVICE -> R.string.device_type_multimedia
            Type.WATCH -> R.string.device_type_watch
            Type.LIGHT -> R.string.device_type_light
            Type.OUTLET -> R.string.device_type_outlet
            Type.APPLIANCES -> R.string.device_type_appliances
            Type.THERMOSTAT -> R.string.device_type_thermostat
            Type.SHUTTER -> R.string.device_type_shutter
            else -> R.string.device_type_default
        }

        return ParametricStringUi(ParametricStringUi.StringResource(string))
    }
}
