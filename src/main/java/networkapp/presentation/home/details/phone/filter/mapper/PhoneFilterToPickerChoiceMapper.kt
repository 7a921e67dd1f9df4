/*
 * Turns a call-list filter into a picker choice, giving each filter its own icon and title string
 * resource and sharing one tint across all of them.
 */
package networkapp.presentation.home.details.phone.filter.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList.Filter

class PhoneFilterToPickerChoiceMapper :
    (PhoneCallList.Filter) -> PickerChoiceUi<PhoneCallList.Filter> {

    override fun invoke(value: PhoneCallList.Filter): PickerChoiceUi<PhoneCallList.Filter> {
        // Because this when is used as an expression, it must cover every Filter value, so adding
        // a filter fails to compile until it gets an icon and a title here.
        val (icon, name) = when (value) {
            Filter.ALL -> R.drawable.ic_call to R.string.phone_call_filter_all
            Filter.MISSED -> R.drawable.ic_call_missing to R.string.phone_call_filter_missed
            Filter.INCOMING -> R.drawable.ic_call_incoming to R.string.phone_call_filter_incoming
            Filter.OUTGOING -> R.drawable.ic_call_outgoing to R.string.phone_call_filter_outgoing
        }
        // iconTint is a theme attribute id rather than a colour value, and every filter uses the
        // same one.
        return PickerChoiceUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(name), emptyList(), false),
            value = value,
            icon = icon,
            iconTint = R.attr.colorOnBackground,
        )
    }
}
