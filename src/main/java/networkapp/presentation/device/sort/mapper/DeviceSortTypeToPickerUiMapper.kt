/*
 * Builds the sort-by picker with one choice per sort type, in the enum's declaration order, and
 * exactly one selected index.
 */
package networkapp.presentation.device.sort.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceSortType

class DeviceSortTypeToPickerUiMapper : (DeviceSortType, Set<Int>?) -> PickerUi<DeviceSortType> {
    val sortTypeMapper = DeviceSortTypeToPickerChoice()

    override operator fun invoke(selectedType: DeviceSortType, selected: Set<Int>?): PickerUi<DeviceSortType> {
        val types = DeviceSortType.entries.map(sortTypeMapper)
        // A non-null, non-empty selected set wins, and only its first element is kept; otherwise
        // the index of selectedType in entries is used, which matches its position in choices.
        return PickerUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(R.string.device_sort_by_title), emptyList(), false),
            choices = types,
            selectedIndexes = setOf(selected?.firstOrNull() ?: DeviceSortType.entries.indexOf(selectedType))
        )
    }
}
