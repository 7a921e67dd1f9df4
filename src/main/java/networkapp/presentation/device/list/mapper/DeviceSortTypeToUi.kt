/*
 * Builds the sort label as a parametric string: the sort-by template, with the chosen sort type's
 * label as its single argument.
 */
package networkapp.presentation.device.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi

import networkapp.presentation.device.common.model.DeviceSortType

class DeviceSortTypeToUi : (DeviceSortType) -> ParametricStringUi {
    override fun invoke(sortType: DeviceSortType): ParametricStringUi {
        val sortTypeRes = when (sortType) {
            DeviceSortType.NAME -> fr.evlevel.network.R.string.device_list_sort_name
            DeviceSortType.DEVICE_TYPE -> fr.evlevel.network.R.string.device_list_sort_type
            DeviceSortType.CONNEXION_TYPE -> fr.evlevel.network.R.string.device_list_sort_connection_type
            DeviceSortType.FIRST_CONNECTION -> fr.evlevel.network.R.string.device_list_sort_first_connection
            // The disconnection sort is labelled with the last-connection string.
            DeviceSortType.DISCONNECTION -> fr.evlevel.network.R.string.device_list_sort_last_connection
        }
        return ParametricStringUi(
            ParametricStringUi.StringResource(fr.evlevel.network.R.string.device_list_sort_by),
            listOf(ParametricStringUi.StringResource(sortTypeRes)),
            false,
        )
    }
}
