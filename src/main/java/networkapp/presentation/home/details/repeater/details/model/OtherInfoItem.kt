/*
 * Forwards a title resource, title text, string value and divider flag unchanged to InfoListItem,
 * so the row can serve as an EquipmentDetailsItem.
 */
package networkapp.presentation.home.details.repeater.details.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class OtherInfoItem(
    @StringRes titleRes: Int,
    title: CharSequence,
    value: String,
    showDivider: Boolean
) : InfoListItem(titleRes, title, value, showDivider), EquipmentDetailsItem
