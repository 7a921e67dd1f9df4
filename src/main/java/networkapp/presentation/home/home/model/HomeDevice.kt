/*
 * Pairs a device's id and equipment with a badge state: one of several fixed markers, a numeric
 * count, or none.
 */
package networkapp.presentation.home.home.model

import networkapp.presentation.common.model.Equipment

data class HomeDevice(
    val uid: String,
    val equipment: Equipment,
    val badge: Badge
) {
    sealed interface Badge {
        data object Info : Badge
        data object Error : Badge
        data object Warning : Badge
        data class Count(val count: Int) : Badge
        data object None : Badge
    }
}
