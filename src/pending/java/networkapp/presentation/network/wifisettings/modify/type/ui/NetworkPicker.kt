/*
 * Network picker bottom sheet adding nothing to PickerBottomSheetDialogFragment.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment

class NetworkPicker : PickerBottomSheetDialogFragment()
