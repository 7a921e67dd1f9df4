/*
 * A PickerFullScreenDialogFragment subclass that adds no members of its own.
 */
package networkapp.presentation.profile.editpause.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

internal class ProfilePausePeriodPicker : PickerFullScreenDialogFragment()
