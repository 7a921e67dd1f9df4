/*
 * Creates a guest access through WifiGuestAccessEditViewModel, built by WifiBoxSession, and checks
 * what the box stores. One test sets access type, duration, note and a custom password, validates,
 * and looks for the matching custom key in session.state(). The other shows that a short custom
 * password keeps validation off and leaves the box without that key. The session is closed after
 * each test.
 */
package networkapp.presentation.network.wifisharing

import common.presentation.common.model.PasswordCheckStatus
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel.WifiGuestAccessEditViewModel
import networkapp.presentation.network.wifisupport.WifiBoxSession
import testsupport.PairedBox.waitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Creating a guest access (a custom key) through the edit screen's view model, built by the app's view model
 * component, against the router stand-in: access type, duration, note and own password reach the box; a password
 * too short keeps the button off and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WifiGuestAccessEditBoxTest {

    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun guestAccessIsCreatedOnTheBox() {
        val viewModel = session.viewModel(WifiGuestAccessEditViewModel::class.java)
        // canQuit is true with nothing entered and turns false once fields are set.
        assertTrue(viewModel.canQuit())
        // Access type and duration are set through functions called on the class, with the view
        // model passed in.
        WifiGuestAccessEditViewModel.updateAccessType(viewModel, WifiGuestAccessEdit.AccessType.FULL)
        WifiGuestAccessEditViewModel.updateDuration(viewModel, WifiGuestAccessEdit.Duration.LIMITED_4_HOURS)
        viewModel.setNote("Plombier")
        viewModel.setAutoPassword(false)
        viewModel.setCustomPassword("robinet-bleu-8")
        assertEquals(PasswordCheckStatus.VALID, viewModel.passwordStatus.value)
        assertTrue(viewModel.canValidate.value!!)
        assertFalse(viewModel.canQuit())

        viewModel.onValidateButtonClicked()
        waitOnMain { viewModel.done.value != null }
        val state = session.state()
        // LIMITED_4_HOURS is stored as duration 14400, which is 4 × 3600 seconds. max_use_count 0
        // and the field order are part of the matched text, and the state is the failure message.
        assertTrue(state, state.contains("\"description\":\"Plombier\",\"key\":\"robinet-bleu-8\",\"max_use_count\":0,\"duration\":14400,\"access_type\":\"full\""))
    }

    @Test
    fun tooShortPasswordIsRefused() {
        val viewModel = session.viewModel(WifiGuestAccessEditViewModel::class.java)
        viewModel.setAutoPassword(false)
        viewModel.setCustomPassword("court")
        // The five-character password gets FAILED.
        assertEquals(PasswordCheckStatus.FAILED, viewModel.passwordStatus.value)
        assertFalse(viewModel.canValidate.value!!)

        // Clicking anyway must not send: once requestStatus is set, done is still null and the key
        // is absent from the state.
        viewModel.onValidateButtonClicked()
        waitOnMain { viewModel.requestStatus.value != null }
        assertEquals(null, viewModel.done.value)
        assertFalse(session.state().contains("\"key\":\"court\""))
    }
}
