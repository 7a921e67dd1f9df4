/*
 * Turns the location string array and the current location into a single-choice picker model. The
 * list holds the room names plus the current name when it is new, sorted, and ends with an entry
 * for adding a custom location. The preselected index comes from a previous selection if there is
 * one, otherwise from where the current name lands in the sorted list.
 */
package networkapp.presentation.home.details.repeater.picker.location.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import networkapp.presentation.home.details.repeater.picker.location.model.RepeaterLocation

class LocationToPickerUi(
    private val context: Context
) : (CurrentLocation?, Set<Int>?) -> PickerUi<RepeaterLocation> {

    override fun invoke(currentLocation: CurrentLocation?, selection: Set<Int>?): PickerUi<RepeaterLocation> {
        val locations = context.resources.getStringArray(R.array.locations).toMutableList()
        currentLocation?.name?.let { name ->
            if (name.isNotEmpty() && !locations.contains(name)) {
                locations.add(name)
            }
        }

        // Sorting happens before items are built and indexed, so indexes refer to sorted order.
        if (locations.size > 1) locations.sort()

        val items = locations.map { location ->
            PickerChoiceUi<RepeaterLocation>(
                ParametricStringUi(ParametricStringUi.RawString(location), emptyList(), false),
                RepeaterLocation.Room(location)
            )
        }
            .toMutableList()

        // The custom entry always sits last, at index locations.size.
        items.add(
            PickerChoiceUi(
                ParametricStringUi(ParametricStringUi.StringResource(R.string.locations_other), emptyList(), false),
                RepeaterLocation.AddCustom
            )
        )

        // Only the first element of a selection counts, and an empty set falls through to the
        // current name. Example: sorted [Bedroom, Kitchen, Office] with name Kitchen gives 1,
        // while an empty name gives -1.
        val selectedItem = selection?.firstOrNull() ?: currentLocation?.name?.let(locations::indexOf) ?: -1

        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.equipment_repeater_title),
                emptyList(),
                false
            ),
            message = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.equipment_repeater_message),
                emptyList(),
                false
            ),
            choices = items,
            selectedIndexes = setOf(selectedItem)
        )
    }
}
