package networkapp.presentation.home.details.phone

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.presentation.home.details.phone.permission.viewmodel.ContactPermissionViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The contact permission prompt of the phone screen: once refused, the box's phone settings remember that it was
 * asked (the flag the phone screen reads before prompting), and the prompt closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactPermissionTest {

    @Test
    fun refusingThePromptStoresThatItWasAskedAndCloses() {
        val settings = AppConfigurationRepository(RuntimeEnvironment.getApplication())
        assertFalse(settings.getPhoneSettings("box-1").contactPermissionAsked)
        val viewModel = diViewModel(ContactPermissionViewModel::class.java, mapOf("boxId" to "box-1"))
        var closed = false
        viewModel.quit.observeForever { closed = true }

        viewModel.onRejectPermission()

        waitOnMain { closed }
        assertTrue(settings.getPhoneSettings("box-1").contactPermissionAsked)
    }
}
