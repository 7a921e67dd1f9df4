package networkapp.presentation.device.edit.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceType

internal object DeviceTypeToNameMapper : (DeviceType) -> ParametricStringUi {
    override fun invoke(deviceType: DeviceType): ParametricStringUi {
        // Unlike the type mappers, this when has an else branch. EVLEVEL_PLAYER, EVLEVEL_HD,
        // EVLEVEL_MINI, OTHER and UNKNOWN share the default label. A newly added type also
        // compiles here and silently gets that label.
        val stringId = when (deviceType.type) {
            DeviceType.Type.WORKSTATION -> R.string.device_type_workstation
            DeviceType.Type.LAPTOP -> R.string.device_type_laptop
            DeviceType.Type.SMARTPHONE -> R.string.device_type_smartphone
            DeviceType.Type.TABLET -> R.string.device_type_tablet
            DeviceType.Type.PRINTER -> R.string.device_type_printer
            DeviceType.Type.GAME_CONSOLE -> R.string.device_type_game_console
            DeviceType.Type.TV -> R.string.device_type_television
            DeviceType.Type.NAS -> R.string.device_type_nas
            DeviceType.Type.CAR -> R.string.device_type_car
            DeviceType.Type.IP_CAMERA -> R.string.device_type_camera
            DeviceType.Type.IP_PHONE -> R.string.device_type_phone
            DeviceType.Type.NETWORKING_DEVICE -> R.string.device_type_networking
            DeviceType.Type.MULTIMEDIA_DEVICE -> R.string.device_type_multimedia
            else -> R.string.device_type_default
        }
        return ParametricStringUi(ParametricStringUi.StringResource(stringId), emptyList(), false)
    }
}
