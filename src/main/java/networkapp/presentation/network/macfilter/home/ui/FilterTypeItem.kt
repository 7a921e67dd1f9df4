/*
 * Forwards the label resource, value, label and chevron flag unchanged to InfoListItem, adding no
 * members of its own.
 */
package networkapp.presentation.network.macfilter.home.ui

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem

internal class FilterTypeItem(
    @StringRes labelRes: Int,
    value: CharSequence,
    label: String,
    showChevron: Boolean,
) : InfoListItem(labelRes, value, label, showChevron)
