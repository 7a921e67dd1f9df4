/*
 * Shows the wifi sharing networks in a bottom sheet picker built from the navigation arguments.
 */
package networkapp.presentation.network.wifisharing.common.ui

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment
import androidx.navigation.fragment.navArgs
import networkapp.presentation.network.wifisharing.common.mapper.WifiSharingConfigurationToNetworkPickerUi

class NetworkPicker : PickerBottomSheetDialogFragment() {
    /**
     * Parsed from the fragment's arguments on first access through NetworkPickerArgs.fromBundle.
     */
    private val args: NetworkPickerArgs by navArgs()

    /**
     * Built on first read, which must come after the fragment is attached, since requireContext
     * throws otherwise.
     */
    override val pickerUi: PickerUi by lazy {
        WifiSharingConfigurationToNetworkPickerUi(requireContext())(args.networks)
    }
}
