/*
 * Declares a picker bottom sheet that adds nothing to its parent class.
 */
package networkapp.presentation.network.lan.port.settings.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment

class PortForwardingDeviceInputTypePicker : PickerBottomSheetDialogFragment()
