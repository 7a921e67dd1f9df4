package networkapp.presentation.home.details.server.details.model

import androidx.annotation.StringRes

import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem

import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

/**
 * Usable as an EquipmentDetailsItem; id, value and icon may all be null.
 */
class FirmwareItem(
    @StringRes id: Int?,
    value: String?,
    icon: String?
) : InfoWithValueIconListItem(id, value.orEmpty(), icon.orEmpty()), EquipmentDetailsItem
