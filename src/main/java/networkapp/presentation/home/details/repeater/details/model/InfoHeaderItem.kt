/*
 * Forwards the title resource, title text and divider flag unchanged to SectionHeaderListItem and
 * marks the result as an EquipmentDetailsItem.
 */
package networkapp.presentation.home.details.repeater.details.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class InfoHeaderItem(
    @StringRes titleRes: Int,
    title: CharSequence,
    showDivider: Boolean
) : SectionHeaderListItem(titleRes, title, showDivider), EquipmentDetailsItem
