/*
 * Selectable type row in the picker, with a display name, an optional icon string taken from
 * hostPicture and a checked state; it is built with ViewType.TYPE.
 */
package networkapp.presentation.device.edit.type.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditTypeIconItem(
    val type: DeviceType.Type,
    val name: ParametricStringUi,
    val icon: String?,
    val isChecked: Boolean,
) : DeviceEditTypeItem(DeviceEditTypeItem.ViewType.TYPE)
