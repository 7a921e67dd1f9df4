/*
 * Declares a picker bottom sheet that adds nothing to its parent class.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment

class StaticLeaseInputTypePicker : PickerBottomSheetDialogFragment()
