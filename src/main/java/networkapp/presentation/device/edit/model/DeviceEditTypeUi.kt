/*
 * Holds the type-picker items and the index of the checked one, and withType leaves at most one
 * item checked.
 */
package networkapp.presentation.device.edit.model

import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditTypeUi(
    val types: List<DeviceTypeItem>,
    val typeIndex: Int
) {

    fun withType(type: DeviceType.Type): DeviceEditTypeUi {
        // With no match this is -1, so every item ends unchecked and typeIndex is -1.
        val selectedIndex = types.indexOfFirst { it.type == type }

        val newTypes = types.mapIndexed { index, typeUi ->
            DeviceTypeItem(typeUi.type, typeUi.name, typeUi.icon, index == selectedIndex)
        }

        return copy(
            types = newTypes,
            typeIndex = selectedIndex
        )
    }
}
