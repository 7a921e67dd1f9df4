/*
 * Declares an empty full-screen picker dialog for a guest access type.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

class AccessTypePicker : PickerFullScreenDialogFragment()
