/*
 * Checks the Wi-Fi password editor's rules for two encryption types through a
 * ChangePasswordViewModel built by diViewModel with a starting password. Each input goes through
 * onTextChanged, and status and canValidate are then read at once, without waiting. validate gives
 * done a value only in the accepted case shown, and leaves it null after a refused input.
 */
package networkapp.presentation.network.wifisettings

import common.presentation.common.model.PasswordCheckStatus
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.password.viewmodel.ChangePasswordViewModel
import testsupport.diViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The password editor of the Wi-Fi settings, built by the app's view model component: the key rules of the
 * network's encryption decide what can be validated.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordRulesTest {

    /**
     * The starting password is the same for both types, and only the encryption type varies.
     */
    private fun editor(type: WifiEncryption.Type) = diViewModel(
        ChangePasswordViewModel::class.java,
        mapOf("password" to "mer3-lune7-vent2", "encryption" to WifiEncryption(type, WifiEncryption.Status.SAFE))
    )

    @Test
    fun wpaKeyNeedsEightCharactersAndAChange() {
        val viewModel = editor(WifiEncryption.Type.WPA2_AES)
        assertEquals(63, viewModel.currentInput.value!!.maxSize)
        // The unchanged starting password checks as valid yet cannot be validated, so a change is
        // required.
        assertEquals(PasswordCheckStatus.VALID, viewModel.status.value!!.status)
        assertFalse(viewModel.canValidate.value!!)

        viewModel.onTextChanged("")
        assertEquals(PasswordCheckStatus.INFO, viewModel.status.value!!.status)
        // Five characters fail, and validate then leaves done null.
        viewModel.onTextChanged("court")
        assertEquals(PasswordCheckStatus.FAILED, viewModel.status.value!!.status)
        assertFalse(viewModel.canValidate.value!!)
        viewModel.validate()
        assertNull(viewModel.done.value)

        viewModel.onTextChanged("soleil-du-matin-7")
        assertTrue(viewModel.canValidate.value!!)
        viewModel.validate()
        assertEquals("soleil-du-matin-7", viewModel.done.value)
    }

    @Test
    fun wepKeyIsTenOrTwentySixHexDigits() {
        val viewModel = editor(WifiEncryption.Type.WEP)
        assertEquals(26, viewModel.currentInput.value!!.maxSize)
        // Sixteen hex digits fail, ten pass, and ten with a non-hex G fail, so both the length and
        // the digits are checked.
        viewModel.onTextChanged("0123456789ABCDEF")
        assertEquals(PasswordCheckStatus.FAILED, viewModel.status.value!!.status)
        viewModel.onTextChanged("0123456789")
        assertEquals(PasswordCheckStatus.VALID, viewModel.status.value!!.status)
        viewModel.onTextChanged("012345678G")
        assertEquals(PasswordCheckStatus.FAILED, viewModel.status.value!!.status)
    }
}
