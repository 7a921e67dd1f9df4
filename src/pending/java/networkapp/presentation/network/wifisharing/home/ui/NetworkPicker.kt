/*
 * Bottom sheet for picking a network, inheriting all of its behaviour from
 * PickerBottomSheetDialogFragment.
 */
package networkapp.presentation.network.wifisharing.home.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment

class NetworkPicker : PickerBottomSheetDialogFragment()
