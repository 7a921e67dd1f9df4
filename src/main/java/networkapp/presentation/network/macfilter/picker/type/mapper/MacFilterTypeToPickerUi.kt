package networkapp.presentation.network.macfilter.picker.type.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

/**
 * Mac filter picker UI mapper to emit the full component UI base for MAC filter type
 *
 */
internal class MacFilterTypeToPickerUi : (MacFilterType, Set<Int>?) -> PickerUi<MacFilterType> {
    /**
     * Built once and reused; the choice list itself is rebuilt on every invoke.
     */
    private val choiceMapper = MacFilterTypeToPickerChoices()

    /**
     * The picker UI
     *
     * @param type the current MAC filter type, selected when [payload] holds no selection
     * @param payload the selected choice indexes, if any
     */
    override fun invoke(type: MacFilterType, payload: Set<Int>?): PickerUi<MacFilterType> =
        PickerUi(
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(R.string.mac_filter_type_picker_title)
            ),
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(R.string.mac_filter_type_picker_desc)
            ),
            null,
            choiceMapper(),
            selectedIndexes = setOf(payload?.firstOrNull() ?: type.ordinal)
        )
}
