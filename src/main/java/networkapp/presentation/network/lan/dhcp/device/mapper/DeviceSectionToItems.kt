/*
 * Turns one group of static-lease devices into a list section. The section is a header item
 * followed by one UI item per device, in the input order. The header title is a pluralised count,
 * chosen by the group's state.
 */
package networkapp.presentation.network.lan.dhcp.device.mapper

import android.content.Context
import networkapp.presentation.network.lan.common.device.mapper.StaticLeaseToUi
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.common.device.model.LanDeviceListItem
import networkapp.presentation.network.lan.common.device.model.LanSectionListItem
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

internal class DeviceSectionToItems(val context: Context) :
    (List<StaticLeaseDevice>, Int) -> List<LanDeviceListItem> {
    private val deviceMapper = StaticLeaseToUi()

    override fun invoke(devices: List<StaticLeaseDevice>, id: Int): List<LanDeviceListItem> = when {
        // An empty group yields no header, so a state with no devices adds nothing to the list.
        devices.isEmpty() -> emptyList()
        else -> {
            val items: List<LanDeviceItem> = devices.map { deviceMapper(it) }

            listOf(
                LanSectionListItem(
                    id,
                    StateToSectionTitle(devices.first().state, devices.size).toString(context),
                    true
                ),
                *items.toTypedArray()
            )
        }
    }
}
