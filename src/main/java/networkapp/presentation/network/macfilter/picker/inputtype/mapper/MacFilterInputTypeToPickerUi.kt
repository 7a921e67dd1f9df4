/*
 * Assembles the picker model for choosing a MAC filter input type: a fixed title, the choices from
 * MacFilterInputTypeToPickerChoices, and at most one selected index carried over from the current
 * selection.
 */
package networkapp.presentation.network.macfilter.picker.inputtype.mapper

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType

class MacFilterInputTypeToPickerUi : (EmptyArgument, Set<Int>?) -> PickerUi<MacFilterInputType> {

    /**
     * Created once per mapper and reused on every invoke.
     */
    private val choiceMapper = MacFilterInputTypeToPickerChoices()

    // The selection set holds choice indices; the first one is shown as selected
    override fun invoke(argument: EmptyArgument, current: Set<Int>?) = PickerUi(
        title = ParametricStringUi(StringResource(R.string.mac_filter_add_device_picker_title)),
        choices = choiceMapper(),
        selectedIndexes = setOfNotNull(current?.firstOrNull()),
    )
}
