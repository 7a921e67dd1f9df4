package networkapp.presentation.network.macfilter.common.mapper

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeToPickerChoices(private val context: Context) : Function0<List<PickerChoiceUi<MacFilterType>>> {

    /**
     * DISABLED yields null and is dropped by ?.let, so only the black and white types are offered, in
     * enum order. The when covers every value, so any new type must be handled here.
     */
    override fun invoke(): List<PickerChoiceUi<MacFilterType>> = mutableListOf<PickerChoiceUi<MacFilterType>>().apply {
        MacFilterType.values().forEach { type ->
            when (type) {
                MacFilterType.BLACKLIST -> createPicker(
                    titleRes = R.string.mac_filter_picker_blacklist_title,
                    descRes = R.string.mac_filter_picker_blacklist_desc,
                    type = type
                )
                MacFilterType.WHITELIST -> createPicker(
                    titleRes = R.string.mac_filter_picker_whitelist_title,
                    descRes = R.string.mac_filter_picker_whitelist_desc,
                    type = type
                )
                MacFilterType.DISABLED -> null
            }?.let(::add)
        }
    }

    /**
     * Resolves both strings immediately with the held context.
     */
    fun createPicker(@StringRes titleRes: Int, @StringRes descRes: Int, type: MacFilterType) = PickerChoiceUi(
        title = ParametricStringUi.createFromRawString(context.getString(titleRes)),
        description = ParametricStringUi.createFromRawString(context.getString(descRes)),
        value = type
    )
}
