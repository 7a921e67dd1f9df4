/*
 * Converts a domain profile device into its presentation counterpart: a plain device becomes
 * SingleDevice and a player becomes Player. Both branches share one device mapper, copy isUnknown,
 * and take the active flag from the optional activity state.
 */
package networkapp.presentation.profile.devices.mapper

import networkapp.domain.profile.model.ProfileDevice
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.home.details.player.details.mapper.PlayerToPresentation

/**
 * Converter from domain [networkapp.domain.profile.model.ProfileDevice] to presentation [networkapp.presentation.profile.common.model.ProfileDevice]
 */
class ProfileDeviceToPresentation : (ProfileDevice) -> networkapp.presentation.profile.common.model.ProfileDevice {
    /**
     * This mapper is used both for the main device and for every device listed under a player.
     */
    val deviceMapper = DeviceDomainToPresentationMapper()
    private val playerMapper = PlayerToPresentation()

    override fun invoke(profileDevice: ProfileDevice): networkapp.presentation.profile.common.model.ProfileDevice {
        // A null activity, or any state other than ACTIVE, gives false.
        val isActive = profileDevice.activity?.state == ProfileDevice.Activity.State.ACTIVE
        return when (profileDevice) {
            is ProfileDevice.Device -> networkapp.presentation.profile.common.model.ProfileDevice.SingleDevice(
                device = deviceMapper(profileDevice.device),
                isUnknown = profileDevice.isUnknown,
                isActive = isActive,
            )

            is ProfileDevice.Player -> {
                // The player's own device is mapped separately from its devices list, which is
                // used only for the MAC addresses.
                val device = deviceMapper(profileDevice.device)
                val player = playerMapper(profileDevice.player)
                // macs maps each device in profileDevice.devices in full just to read its mac, and
                // keeps the list order.
                networkapp.presentation.profile.common.model.ProfileDevice.Player(
                    device = device,
                    player = player,
                    isUnknown = profileDevice.isUnknown,
                    macs = profileDevice.devices.map(deviceMapper::invoke).map { it.mac },
                    isActive = isActive,
                )
            }
        }
    }
}
