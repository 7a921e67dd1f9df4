/*
 * Builds the IP range row by formatting the range's start and end into localized text.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.settings.model.IpRangeItem

class IpRangeToUi(private val context: Context) : (IpRange?) -> IpRangeItem {

    override fun invoke(range: IpRange?) = IpRangeItem(
        8,
        title = context.getString(R.string.dhcp_settings_ip_range_title),
        value = context.getString(R.string.dhcp_settings_ip_range_value, range?.start, range?.end),
        singleLine = true
    )
}
