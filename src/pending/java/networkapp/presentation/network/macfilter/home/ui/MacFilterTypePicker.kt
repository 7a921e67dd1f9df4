/*
 * Full screen picker for choosing the MAC filter type, preselecting the type passed in through
 * navigation arguments.
 */
package networkapp.presentation.network.macfilter.home.ui

import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.common.mapper.MacFilterTypeToPickerChoices

class MacFilterTypePicker : PickerFullScreenDialogFragment() {
    /**
     * Parsed from the fragment's arguments bundle by MacFilterTypePickerArgs.fromBundle, so
     * navigation here must supply both initialType and resultKey.
     */
    private val args: MacFilterTypePickerArgs by navArgs()

    override val pickerUi: PickerUi by lazy {
        with(requireContext()) {
            // checkedValueIndex is the enum ordinal, so the choices must follow the enum's
            // declaration order; the second declared type has ordinal 1 and checks the second
            // entry.
            PickerUi(
                title = getString(R.string.mac_filter_type_picker_title),
                messageText = getString(R.string.mac_filter_type_picker_desc),
                values = MacFilterTypeToPickerChoices(this)(),
                checkedValueIndex = args.initialType.ordinal
            )
        }
    }
}
