/*
 * Maps each call-log filter to a picker choice that carries a localized title, an icon and the
 * filter itself as the choice's value. The when is used as an expression, so it must cover every
 * Filter, and a new constant needs its own pair. The icon tint is resolved once from the theme
 * when the mapper is built, and all choices share it.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList.Filter

class PhoneFilterToPickerChoiceMapper(private val context: Context) : (Filter) -> PickerChoiceUi {

    private val iconTint = context.resolveColor(R.attr.colorOnBackground)

    override fun invoke(filter: Filter): PickerChoiceUi {
        // Icon and title for each filter
        val (picker, title) = when (filter) {
            Filter.ALL -> R.drawable.ic_call to R.string.phone_call_filter_all

            Filter.MISSED -> R.drawable.ic_call_missing to R.string.phone_call_filter_missed

            Filter.INCOMING -> R.drawable.ic_call_incoming to R.string.phone_call_filter_incoming

            Filter.OUTGOING -> R.drawable.ic_call_outgoing to R.string.phone_call_filter_outgoing
        }
        // Storing the Filter as the value lets a chosen entry map back to its filter without a
        // lookup.
        return PickerChoiceUi(
            context.getString(title),
            picker = picker,
            pickerTint = iconTint,
            value = filter
        )
    }
}
