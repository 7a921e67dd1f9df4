package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.HeaderListItem
import fr.evlevel.network.R

/**
 * getText keeps the description's styling; playstoreVersion (the filter type's image) goes to image unchanged.
 */
class HeaderItem(context: Context, playstoreVersion: Int) : HeaderListItem(
    message = context.getText(R.string.wifi_mac_filter_list_desc),
    image = playstoreVersion
), MacFilterListItem
