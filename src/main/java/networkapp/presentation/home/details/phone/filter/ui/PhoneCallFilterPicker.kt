/*
 * Picker screen for choosing a call-list filter; the same Filter type is both the picker's input
 * and its result.
 */
package networkapp.presentation.home.details.phone.filter.ui

import androidx.fragment.app.viewModels

import networkapp.presentation.home.details.phone.filter.mapper.PhoneFilterToPickerMapper
import networkapp.presentation.home.details.phone.filter.viewmodel.PhoneCallFilterPickerViewModel
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList

class PhoneCallFilterPicker : Hilt_PhoneCallFilterPicker<PhoneCallList.Filter, PhoneCallList.Filter>() {

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    override val pickerViewModel by viewModels<PhoneCallFilterPickerViewModel>()

    override val pickerUiMapper = PhoneFilterToPickerMapper()
}
