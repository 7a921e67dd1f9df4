package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.HeaderListItem
import fr.evlevel.network.R

/**
 * getText keeps the description's styling; playstoreVersion goes to versionHeader unchanged.
 */
class HeaderItem(context: Context, playstoreVersion: Int) : HeaderListItem(
    headerText = context.getText(R.string.wifi_mac_filter_list_desc),
    versionHeader = playstoreVersion
), MacFilterListItem
