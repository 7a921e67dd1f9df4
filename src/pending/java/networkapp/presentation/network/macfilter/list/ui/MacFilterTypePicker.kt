/*
 * Subclasses PickerFullScreenDialogFragment unchanged, adding no members or overrides of its own.
 */
package networkapp.presentation.network.macfilter.list.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

class MacFilterTypePicker : PickerFullScreenDialogFragment()
