/*
 * Holiday picker dialog with all behavior inherited from its parent.
 */
package networkapp.presentation.profile.common.ui

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment

class ProfileHolidayPicker : PickerFullScreenDialogFragment()
