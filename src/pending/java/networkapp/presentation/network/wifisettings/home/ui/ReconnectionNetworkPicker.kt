/*
 * Bottom sheet network picker; all behavior comes from PickerBottomSheetDialogFragment.
 */
package networkapp.presentation.network.wifisettings.home.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment

class ReconnectionNetworkPicker : PickerBottomSheetDialogFragment()
