/*
 * Same constructor as OtherInfoItem, with every argument going unchanged to InfoListItem; the
 * separate class lets this row be told apart by type.
 */
package networkapp.presentation.home.details.repeater.details.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class TypeItem(
    @StringRes titleRes: Int,
    title: CharSequence,
    value: String,
    showDivider: Boolean
) : InfoListItem(titleRes, title, value, showDivider), EquipmentDetailsItem
