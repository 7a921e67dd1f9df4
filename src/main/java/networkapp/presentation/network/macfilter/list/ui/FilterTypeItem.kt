package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

/**
 * Shows the fixed filter-type title with value beside it; a click opens the type picker.
 */
class FilterTypeItem(context: Context, @StringRes value: Int) : InfoListItem(
    title = context.getString(R.string.mac_filter_type_title),
    canNavigate = true,
    value = context.getString(value)
), MacFilterListItem
