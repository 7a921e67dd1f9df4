/*
 * Turns a ProfileDevice into a ProfileDeviceListItem holding the device id, icon, display name and
 * optional badge. The function type takes and returns Any, so invoke casts its input, and a value
 * of any other type throws ClassCastException.
 */
package networkapp.presentation.profile.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.devices.mapper.ProfileDeviceToIconUi
import networkapp.presentation.profile.list.model.ProfileDeviceListItem

/**
 * Maps a ProfileDevice to a list item
 */
class ProfileDeviceToListItem : (Any) -> Any? {
    private val badgeMapper = DeviceToBadgeUi()
    val iconMapper = ProfileDeviceToIconUi()

    override fun invoke(profileDevice: Any): Any? {
        val device = profileDevice as ProfileDevice
        val deviceBase = device.device

        // The name falls back from primaryName to defaultName to the unknown-device string
        // resource. For example, an empty primaryName with defaultName "Phone" yields the raw
        // string "Phone".
        val name = when {
            deviceBase.primaryName.isNotEmpty() -> ParametricStringUi(ParametricStringUi.RawString(deviceBase.primaryName), emptyList(), false)
            deviceBase.defaultName.isNotEmpty() -> ParametricStringUi(ParametricStringUi.RawString(deviceBase.defaultName), emptyList(), false)
            else -> ParametricStringUi(ParametricStringUi.StringResource(R.string.device_unknown_name), emptyList(), false)
        }

        val icon = iconMapper(device)
        // The badge is null when the device is neither active nor paused.
        val badge = badgeMapper(device)
        return ProfileDeviceListItem(deviceBase.id, icon, name, badge)
    }
}
