/*
 * Same constructor as InfoHeaderItem, passing everything straight to SectionHeaderListItem; being
 * a distinct class lets code tell the two headers apart by type.
 */
package networkapp.presentation.home.details.repeater.details.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class SettingsHeaderItem(
    @StringRes titleRes: Int,
    title: CharSequence,
    showDivider: Boolean
) : SectionHeaderListItem(titleRes, title, showDivider), EquipmentDetailsItem
