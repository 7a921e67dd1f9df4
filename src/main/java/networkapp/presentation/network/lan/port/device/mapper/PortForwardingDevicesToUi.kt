/*
 * Builds the whole port-forwarding device list. Devices are sorted by host name and grouped by
 * state into sections ordered by getIndex. Each section gets a titled header row followed by its
 * device rows, and a description header row comes before everything else.
 */
package networkapp.presentation.network.lan.port.device.mapper

import android.content.Context
import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator
import networkapp.presentation.network.lan.common.device.model.LanDeviceListItem
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.device.model.LanDeviceUi
import networkapp.presentation.network.lan.common.device.model.LanDevicesHeaderListItem
import networkapp.presentation.network.lan.common.device.model.LanSectionListItem
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice

class PortForwardingDevicesToUi(val context: Context) :
    (List<PortForwardingDevice>) -> LanDeviceUi {

    val deviceMapper = PortForwardingDeviceToUi(context)
    val sectionTitleMapper = StateToSectionTitle()
    val deviceSorter = compareBy(NaturalOrderStringComparator()) { device: PortForwardingDevice -> device.hostName }

    override fun invoke(devices: List<PortForwardingDevice>): LanDeviceUi {
        // Sorting happens before grouping because groupBy keeps element order inside each group,
        // so every section stays in natural host-name order.
        return devices
            .sortedWith(deviceSorter)
            .groupBy { it.state }
            .toSortedMap { a, b -> compareValues(getIndex(a), getIndex(b)) }
            .flatMap { (state, list) ->
                val indexState = getIndex(state)
                // The title is a quantity string resolved for the group's size; for example, three
                // connected devices give the connected plural for a count of 3.
                val sectionTitle = sectionTitleMapper(state, list.size).toString(context)
                val sectionItem = LanSectionListItem(indexState, sectionTitle, true)
                val devices = list.map(deviceMapper::invoke)
                listOf<LanDeviceListItem>(sectionItem) + devices
            }
            .let {
                val header = LanDevicesHeaderListItem(context, R.string.port_forward_device_desc)
                // The description header is always first, even when the input is empty and no
                // section rows are built.
                LanDeviceUi(listOf<LanDeviceListItem>(header) + it)
            }
    }

    // Connected devices come first; disconnected and unknown ones share the second section
    fun getIndex(state: PortForwardingDevice.State): Int {
        return when (state) {
            PortForwardingDevice.State.Connected -> 0
            PortForwardingDevice.State.Disconnected, PortForwardingDevice.State.Unknown -> 1
        }
    }
}
