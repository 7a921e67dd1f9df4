/*
 * Turns a flat device list into profile entries. Each device is grouped under the first player
 * whose lanBrowserIds contain its id. A device with no such player becomes its own
 * ProfileDevice.Device. A player group becomes a single ProfileDevice.Player only when that
 * player's type is in INCLUDED_PLAYER_MODELS.
 */
package networkapp.domain.profile.mapper

import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.Device.ConnectivityStatus.Blocked
import networkapp.domain.device.main.model.Device.ConnectivityStatus.Reachable
import networkapp.domain.device.main.model.Device.ConnectivityStatus.Unreachable
import networkapp.domain.equipment.model.Player
import networkapp.domain.equipment.usecase.DeviceFilter
import networkapp.domain.profile.model.ProfileDevice

class DevicesToProfileDevices(private val players: List<Player>) : (List<Device>) -> List<ProfileDevice> {

    companion object {

        // Player types whose devices are grouped into a single profile entry; none are enabled
        private val INCLUDED_PLAYER_MODELS = arrayOf<Player.Type>()
    }

    /**
     * Sort key inside a player group: reachable devices come first, then unreachable ones, then
     * blocked ones.
     */
    private fun Device.getPriority() = status.let {
        when (it) {
            is Reachable -> 1
            is Unreachable -> 2
            Blocked -> 3
        }
    }

    override fun invoke(devices: List<Device>) = devices
        .groupBy { device -> players.firstOrNull { player -> player.lanBrowserIds?.contains(device.id) == true } }
        .flatMap { (key, _devices) ->
            key?.let {
                // INCLUDED_PLAYER_MODELS is empty, so this test fails for every player, and
                // devices matched to a player produce no entry at all.
                if (it.type in INCLUDED_PLAYER_MODELS) {
                    ProfileDevice.Player(_devices.sortedBy { device -> device.getPriority() }, it, null, false).let { pd -> listOf(pd) }
                } else {
                    emptyList<ProfileDevice>()
                }
            } ?: _devices.filter { device -> DeviceFilter.isEvlevelProduct(device).not() }.map(ProfileDevice::Device)
        }
}
