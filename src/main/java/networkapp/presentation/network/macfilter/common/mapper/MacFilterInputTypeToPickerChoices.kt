/*
 * Turns every MAC filter input type into a picker choice, in enum order. Each choice has a
 * localized title and no description.
 */
package networkapp.presentation.network.macfilter.common.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.home.model.MacFilterInputType

class MacFilterInputTypeToPickerChoices(private val context: Context) : Function0<List<PickerChoiceUi<MacFilterInputType>>> {

    /**
     * The when covers every value with no else branch, so a new input type will not compile until
     * it is given a title here.
     */
    override fun invoke(): List<PickerChoiceUi<MacFilterInputType>> = MacFilterInputType.values().map {
        PickerChoiceUi(
            title = ParametricStringUi.createFromRawString(when (it) {
                MacFilterInputType.DEVICE_LIST ->
                    context.getString(R.string.mac_filter_add_device_from_list)
                MacFilterInputType.MAC_ADDRESS ->
                    context.getString(R.string.mac_filter_add_device_mac)
            }),
            value = it
        )
    }
}
