/*
 * Maps one device sort type to a picker choice that holds a string resource title, a drawable icon
 * tinted by a theme attribute, and the sort type itself as the choice's value.
 */
package networkapp.presentation.device.sort.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceSortType

class DeviceSortTypeToPickerChoice : (DeviceSortType) -> PickerChoiceUi<DeviceSortType> {

    override fun invoke(sortType: DeviceSortType): PickerChoiceUi<DeviceSortType> {
        // This when has no else branch, so it must cover every DeviceSortType constant; a new
        // constant needs its own title and icon pair here before the code compiles.
        val (title, icon) = when (sortType) {
            DeviceSortType.NAME -> {
                R.string.device_sort_mode_name to R.drawable.ic_sort_name
            }
            DeviceSortType.DEVICE_TYPE -> {
                R.string.device_sort_mode_type to R.drawable.ic_sort_type
            }
            DeviceSortType.CONNEXION_TYPE -> {
                R.string.device_sort_mode_connection_type to R.drawable.ic_sort_connection_type
            }
            DeviceSortType.FIRST_CONNECTION -> {
                R.string.device_sort_mode_first_connection to R.drawable.ic_sort_first_activity
            }
            DeviceSortType.DISCONNECTION -> {
                R.string.device_sort_mode_last_connection to R.drawable.ic_sort_disconnection
            }
        }

        // iconTint is given a theme attribute reference rather than a color value, and the same
        // attribute is used for every choice.
        return PickerChoiceUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(title), emptyList(), false),
            value = sortType,
            icon = icon,
            iconTint = R.attr.colorOnBackgroundStrong
        )
    }
}
