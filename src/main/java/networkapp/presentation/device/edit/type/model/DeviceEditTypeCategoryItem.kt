/*
 * Header row for one category in the type picker, carrying its title and whether its type rows are
 * hidden; it is built with ViewType.CATEGORY.
 */
package networkapp.presentation.device.edit.type.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditTypeCategoryItem(
    val type: DeviceType.Category,
    val title: ParametricStringUi,
    val isCollapsed: Boolean,
) : DeviceEditTypeItem(DeviceEditTypeItem.ViewType.CATEGORY)
