/*
 * View model for the call filter picker, built on the SavedStateHandle it receives.
 */
package networkapp.presentation.home.details.phone.filter.viewmodel

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument

import networkapp.presentation.home.details.phone.logs.model.PhoneCallList

class PhoneCallFilterPickerViewModel(
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<PhoneCallList.Filter, PhoneCallList.Filter>(savedStateHandle) {
    /**
     * The preselected filter is read under the key initialFilter, so whatever opens the picker
     * must pass it under that exact name.
     */
    @ViewModelArgument("initialFilter")
    override val initialArgument by argument<PhoneCallList.Filter>()
}
