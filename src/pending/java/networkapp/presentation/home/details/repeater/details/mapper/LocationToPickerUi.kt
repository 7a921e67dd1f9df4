/*
 * Builds the room picker for a repeater: the predefined location names, plus the repeater's custom
 * name if it is not already among them, then one last choice for adding a new custom location. The
 * current location is preselected by its position.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.location.model.RepeaterLocation

class LocationToPickerUi(private val context: Context) : (String?) -> PickerUi {

    override fun invoke(customLocation: String?): PickerUi {
        val locations = context.resources.getStringArray(R.array.locations).toMutableList().apply {
            val custom = customLocation
            // Null or empty names are skipped, and a name equal to a predefined one is not added
            // twice.
            if (!custom.isNullOrEmpty() && !contains(custom)) {
                add(custom)
            }
            // Uses natural String order, which is case-sensitive, so "Salon" sorts before
            // "bureau".
            if (size > 1) {
                sort()
            }
        }
        val choices = mutableListOf<PickerChoiceUi>()

        choices.addAll(
            locations.map { location ->
                PickerChoiceUi(
                    title = location,
                    value = RepeaterLocation.Room(location)
                )
            }
        )

        // Placed after all rooms, so a room's index in choices equals its index in locations.
        choices += PickerChoiceUi(
            title = context.getString(R.string.locations_other),
            value = RepeaterLocation.AddCustom
        )

        val pickerTitle = context.getString(R.string.equipment_repeater_title)
        val pickerMessage = context.getString(R.string.equipment_repeater_message)

        // Gives -1 when customLocation is null, empty or absent, so no room is preselected.
        val customIndex = locations.indexOf(customLocation)

        return PickerUi(
            title = pickerTitle,
            message = pickerMessage,
            choices = choices,
            selectedChoiceIndex = customIndex
        )
    }
}
