/*
 * Builds the row list for a server's other-info screen. Five fixed rows come first: serial, MAC,
 * IPv4, IPv6 and uptime. They are followed by the rows of each expansion module in slot order. The
 * date and expansion mappers are created once per instance and share its Context.
 */
package networkapp.presentation.home.details.server.otherinfo.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.common.mapper.LongToDateLabel
import networkapp.presentation.home.details.common.model.OtherInfoItem
import networkapp.presentation.home.details.common.model.OtherInfoSimpleTextItem
import networkapp.presentation.home.details.server.details.model.Server

class ServerToOtherInfoUi(private val context: Context) : (Server) -> List<OtherInfoItem> {
    private val dateMapper = LongToDateLabel(context)
    private val expansionsMapper = ExpansionUiMapper(context)

    override fun invoke(server: Server): List<OtherInfoItem> {
        // Throws IllegalArgumentException when details is null, so only a server whose details are
        // present may be passed in.
        val details = requireNotNull(server.details) { "Server details should not be null" }
        // A missing address is shown as a dash rather than an empty row.
        val ipv4 = details.ipv4 ?: "-"
        val ipv6 = details.ipv6 ?: "-"
        val uptime = dateMapper(details.uptimeInMs)

        // Expansion items are listed by slot order
        @Suppress("UNCHECKED_CAST")
        val expansions = details.expansions.sortedBy { it.slot }
            .flatMap { expansionsMapper(it) as List<OtherInfoItem> }

        return listOf(
            OtherInfoSimpleTextItem(R.string.equipment_serial, context, details.serial),
            OtherInfoSimpleTextItem(R.string.equipment_mac, context, details.mac),
            OtherInfoSimpleTextItem(R.string.equipment_ipv4, context, ipv4),
            OtherInfoSimpleTextItem(R.string.equipment_ipv6, context, ipv6),
            OtherInfoSimpleTextItem(R.string.equipment_up_duration, context, uptime),
            *expansions.toTypedArray()
        )
    }
}
