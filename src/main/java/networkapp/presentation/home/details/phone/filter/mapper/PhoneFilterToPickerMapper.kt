/*
 * Builds the filter picker with one choice per Filter value, in Filter.values() order, each mapped
 * by PhoneFilterToPickerChoiceMapper, and with exactly one selected index.
 */
package networkapp.presentation.home.details.phone.filter.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList.Filter

class PhoneFilterToPickerMapper :
    (PhoneCallList.Filter, Set<Int>?) -> PickerUi<PhoneCallList.Filter> {

    val itemMapper = PhoneFilterToPickerChoiceMapper()

    /**
     * The first element of distinctSelect wins the selection. When distinctSelect is null or
     * empty, the index of currentValue within Filter.values() is used instead.
     */
    override fun invoke(
        currentValue: PhoneCallList.Filter,
        distinctSelect: Set<Int>?,
    ): PickerUi<PhoneCallList.Filter> = PickerUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.phone_call_filter_title),
            emptyList(),
            false,
        ),
        choices = Filter.values().map(itemMapper),
        selectedIndexes = setOf(distinctSelect?.firstOrNull()
            ?: Filter.values().indexOf(currentValue)),
    )
}
