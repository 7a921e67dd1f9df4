package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

/**
 * Shows the fixed filter-type title with value as suffix, separated above.
 */
class FilterTypeItem(context: Context, @StringRes value: Int) : InfoListItem(
    label = context.getString(R.string.mac_filter_type_title),
    separatorUp = true,
    suffix = context.getString(value)
), MacFilterListItem
