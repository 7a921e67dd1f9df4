/*
 * Produces the LAN device screen model from static-lease devices. It sorts them by host name and
 * splits them by state. The result is a header followed by the connected section (id 0) and then
 * the disconnected section (id 1); each section appears only if it has devices.
 */
package networkapp.presentation.network.lan.dhcp.device.mapper

import android.content.Context
import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.device.model.LanDeviceListItem
import networkapp.presentation.network.lan.common.device.model.LanDeviceUi
import networkapp.presentation.network.lan.common.device.model.LanDevicesHeaderListItem
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

internal class StaticLeaseDevicesToUi(val context: Context) : (List<StaticLeaseDevice>) -> LanDeviceUi {
    private val sectionMapper = DeviceSectionToItems(context)
    /**
     * Uses natural ordering on host names, so "host2" sorts before "host10".
     */
    private val deviceSorter = compareBy<StaticLeaseDevice, String?>(NaturalOrderStringComparator()) { it.hostName }

    override fun invoke(devices: List<StaticLeaseDevice>): LanDeviceUi {
        // Sorting happens once, before splitting; filter keeps order, so both sections stay in
        // host-name order.
        val sortedDevices = devices.sortedWith(deviceSorter)

        val currentlyConnected = sortedDevices.filter { it.state is StaticLeaseDevice.State.Connected }
        // These two filters cover both sealed states, so every device lands in exactly one
        // section.
        val currentlyDisconnected = sortedDevices.filter { it.state == StaticLeaseDevice.State.Disconnected }

        val items = listOf<LanDeviceListItem>(
            LanDevicesHeaderListItem(
                context = context,
                textResId = R.string.lan_select_device_header,
            ),
            *sectionMapper(currentlyConnected, 0).toTypedArray(),
            *sectionMapper(currentlyDisconnected, 1).toTypedArray(),
        )

        return LanDeviceUi(
            items = items
        )
    }
}
