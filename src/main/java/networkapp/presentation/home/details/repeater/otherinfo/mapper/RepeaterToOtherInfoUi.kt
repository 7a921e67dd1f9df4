/*
 * Builds the fixed, ordered list of eight text rows shown for a repeater: firmware version, serial
 * number, backhaul MAC, IPv4, IPv6, the 2.4 GHz and 5 GHz BSSIDs, and a last status row. That last
 * row's label and value come from RepeaterStatusAndDateToUi. Missing string values appear as "-".
 */
package networkapp.presentation.home.details.repeater.otherinfo.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.OtherInfoItem
import networkapp.presentation.home.details.common.model.OtherInfoSimpleTextItem
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterToOtherInfoUi(private val context: Context) : (Repeater) -> List<OtherInfoItem> {

    private val uptimeMapper = RepeaterStatusAndDateToUi(context)

    override fun invoke(repeater: Repeater): List<OtherInfoItem> {
        // upTimeInMs serves as the date. In the returned pair, first is the label resource and
        // second is the value text; both feed the final row.
        val uptime = uptimeMapper.invoke(repeater.status, repeater.upTimeInMs)

        return listOf(
            OtherInfoSimpleTextItem(R.string.equipment_version, context, repeater.firmwareVersion.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_serial, context, repeater.serialNumber.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_mac, context, repeater.mac.backhaul.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_ipv4, context, repeater.ip.ipv4.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_ipv6, context, repeater.ip.ipv6.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_wifi_bssid_2_4ghz, context, repeater.mac.band24GHz.orNull()),
            OtherInfoSimpleTextItem(R.string.equipment_wifi_bssid_5ghz, context, repeater.mac.band5GHz.orNull()),
            OtherInfoSimpleTextItem(uptime.first, context, uptime.second)
        )
    }

    /**
     * Despite its name, this maps null to "-" rather than keeping null, so no row built here gets
     * a null value.
     */
    private fun String?.orNull() = this ?: "-"
}
