/*
 * Checks that `PhoneCallFilterPickerViewModel`, built through `diViewModel` with an
 * `initialFilter` argument, exposes that filter as `initialArgument`.
 */
package networkapp.presentation.home.details.phone.filter

import networkapp.presentation.home.details.phone.filter.viewmodel.PhoneCallFilterPickerViewModel
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

@RunWith(RobolectricTestRunner::class)
class PhoneCallFilterPickerViewModelTest {

    @Test
    fun thePickerStartsFromTheFilterThePhoneLogsHandOn() {
        // the argument name ActionPhoneToFilterPicker puts in its bundle
        val viewModel = diViewModel(PhoneCallFilterPickerViewModel::class.java, mapOf("initialFilter" to PhoneCallList.Filter.MISSED))
        // If this fails, the argument key no longer matches what the view model reads.
        assertEquals(PhoneCallList.Filter.MISSED, viewModel.initialArgument)
    }
}
