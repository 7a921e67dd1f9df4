/*
 * Flattens DeviceEditType into the picker's row list: for each category, an optional header and
 * then its type rows. Types are sorted, grouped by category, and mapped through
 * DeviceCategoryToNameMapper and DeviceTypeToItem.
 */
package networkapp.presentation.device.edit.type.mapper

import networkapp.presentation.device.edit.type.model.DeviceEditType
import networkapp.presentation.device.edit.type.model.DeviceEditTypeCategoryItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem
import networkapp.presentation.device.list.mapper.DeviceCategoryComparator
import networkapp.presentation.device.list.mapper.DeviceTypeComparator

class DeviceTypeListToUi : (DeviceEditType) -> List<DeviceEditTypeItem> {

    private val typeToUi = DeviceTypeToItem()
    private val categoryToUi = DeviceCategoryToNameMapper()

    /**
     * Precondition: every type has a non-null category, because the grouping asserts it with !!
     * and throws otherwise.
     */
    override fun invoke(editTypes: DeviceEditType): List<DeviceEditTypeItem> {
        // Sorts are stable, so DeviceCategoryComparator sets the order and DeviceTypeComparator
        // only breaks its ties. groupBy keeps categories in order of first appearance.
        val typesByCategory = editTypes.types.sortedWith(DeviceTypeComparator())
            .sortedWith(DeviceCategoryComparator())
            .groupBy { it.category!! }
        return buildList {
            // A stored flag of false means expanded: collapse is true, rows are added and the
            // header gets isCollapsed false. A flag of true, or a category missing from the map,
            // hides the rows and marks the header collapsed.
            typesByCategory.forEach { (category, types) ->
                val collapse = editTypes.categoryCollapseState[category] == false
                // Category headers are only shown when there are several categories
                if (typesByCategory.size > 1) {
                    add(
                        DeviceEditTypeCategoryItem(
                            type = category,
                            title = categoryToUi(category),
                            isCollapsed = !collapse
                        )
                    )
                }
                if (collapse) {
                    addAll(
                        types.map {
                            typeToUi(it, editTypes.currentType)
                        }
                    )
                }
            }
        }
    }
}
