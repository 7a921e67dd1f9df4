package networkapp.presentation.network.macfilter.picker.type.mapper

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

/**
 * Mac filter type picker choice mapper to emit the available choices for MAC filter type
 *
 */
internal class MacFilterTypeToPickerChoices : () -> List<PickerChoiceUi<MacFilterType>> {
    /**
     * The picker choices, without the "none" type
     *
     */
    override fun invoke(): List<PickerChoiceUi<MacFilterType>> =
        MacFilterType.entries.mapNotNull { macFilterType ->
            when (macFilterType) {
                // Each choice carries its enum value as payload, so a selection maps straight back
                // to a MacFilterType.
                MacFilterType.WHITELIST -> createPicker(
                    R.string.mac_filter_picker_whitelist_title,
                    R.string.mac_filter_picker_whitelist_desc,
                    macFilterType
                )

                MacFilterType.BLACKLIST -> createPicker(
                    R.string.mac_filter_picker_blacklist_title,
                    R.string.mac_filter_picker_blacklist_desc,
                    macFilterType
                )

                // Dropped by mapNotNull, so the list holds only WHITELIST and BLACKLIST, kept in
                // the order of MacFilterType.entries.
                MacFilterType.DISABLED -> null
            }
        }

    companion object {
        /**
         * Title and description are both string resources, resolved later by ParametricStringUi.
         */
        private fun createPicker(
            @StringRes title: Int,
            @StringRes desc: Int,
            type: MacFilterType
        ) =
            PickerChoiceUi(
                title = ParametricStringUi(
                    stringRes = ParametricStringUi.StringResource(title)
                ),
                value = type,
                description = ParametricStringUi(stringRes = ParametricStringUi.StringResource(desc))
            )
    }
}
