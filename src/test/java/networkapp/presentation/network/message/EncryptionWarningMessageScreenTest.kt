/*
 * Opens the encryption warning sheet on a paired program and checks its title and button text
 * against the app's strings, then checks that its button dismisses it. The binding is made from
 * the shown fragment's view once that view exists, and each check waits on program state before it
 * asserts.
 */
package networkapp.presentation.network.message

import androidx.core.os.bundleOf
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BottomMessageDialogBinding
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.message.ui.EncryptionWarningMessageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The encryption warning sheet, a destination of the network graph, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class EncryptionWarningMessageScreenTest {

    @Test
    fun theSheetShowsTheWarningAndItsButtonClosesIt() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            program.navigate(R.id.encryptionWarningMessage, bundleOf("resultKey" to "x-encryption"))
            program.waitFor { program.shown<EncryptionWarningMessageFragment>()?.view != null }
            val binding = BottomMessageDialogBinding.bind(program.shown<EncryptionWarningMessageFragment>()!!.requireView())
            // The view can exist before its text is set, so the title is awaited before it is
            // compared.
            program.waitFor { binding.inAppMessageTitle.text.isNotEmpty() }
            assertEquals(program.activity.getString(R.string.inapp_message_encryption_title), binding.inAppMessageTitle.text.toString())
            assertEquals(program.activity.getString(R.string.inapp_message_encryption_button), binding.inAppMessageButton.getText().toString())

            // The click goes to the inner button view of inAppMessageButton, and closing is seen
            // when no EncryptionWarningMessageFragment is shown any more.
            binding.inAppMessageButton.button.performClick()
            program.waitFor { program.shown<EncryptionWarningMessageFragment>() == null }
        }
    }
}
