package networkapp.presentation.device.list.mapper

import networkapp.presentation.device.common.model.DeviceType

/**
 * Compares device types by the priority of their category; a missing category counts as OTHER
 */
class DeviceCategoryComparator : Comparator<DeviceType?> {
    override fun compare(o1: DeviceType?, o2: DeviceType?): Int {
        // A null type, or one without a category, counts as OTHER.
        val type1 = getPriority(o1?.category ?: DeviceType.Category.OTHER)
        val type2 = getPriority(o2?.category ?: DeviceType.Category.OTHER)
        return type1.compareTo(type2)
    }

    companion object {
        /**
         * Maps categories, by their declaration order, to a priority value
         */
        fun getPriority(category: DeviceType.Category): Int {
            // Resulting order by ordinal is 0, 2, 3, 1, 4; reordering the enum changes it.
            return when (category.ordinal) {
                0 -> 0
                1 -> 3
                2 -> 1
                3 -> 2
                4 -> 4
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
