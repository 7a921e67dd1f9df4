/*
 * Builds a checked section header whose id is the title's string resource id and whose text is
 * that string resolved through the context.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class DevicesSectionHeaderItem(context: Context, @StringRes title: Int) : SectionHeaderListItem(
    id = title,
    title = context.getString(title),
    checked = true
), MacFilterListItem
