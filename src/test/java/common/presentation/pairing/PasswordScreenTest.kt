/*
 * Runs the password prompt inside the whole program through ProgramStart, opening it with a Login
 * action for the paired box, typing into its field and reading the view model's validationStatus.
 * ShadowCredentialManager replaces the platform credential manager, so a save request is recorded
 * instead of shown. The second test rebuilds that recorded request into a CreatePasswordRequest to
 * check what was saved. The help sheet is found with shown because it overlays the prompt rather
 * than replacing it.
 */
package common.presentation.pairing

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePasswordRequest
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.pairing.password.prompt.ui.PasswordFragment
import common.presentation.pairing.password.resethelp.ui.ResetHelpMessage
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import testsupport.ProgramStart
import testsupport.ShadowCredentialManager

/**
 * The admin password prompt from the program's start, with its layer of content under the box image, and the help sheet
 * of its reset warning; an accepted password is handed to the credential manager to save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCredentialManager::class])
class PasswordScreenTest {

    @Test
    fun thePasswordPromptShowsForTheBoxAndKeepsAWrongPasswordOnScreen() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.password, bundleOf("boxId" to program.boxId, "passwordAction" to PasswordAction.Login))
            // validationStatus is set asynchronously after the view model starts, and the field is
            // only used once it is there.
            program.waitFor { (program.fragment as? PasswordFragment)?.viewModel?.validationStatus?.value != null }
            val screen = program.fragment as PasswordFragment
            screen.requireView().findViewById<EditText>(R.id.passwordField)!!.setText("not-the-password")
            // The local check has to pass before submitting; the rejection of a wrong password
            // comes afterwards.
            program.waitFor { screen.viewModel.validationStatus.value?.isValid == true }
            // the typed password reached the view model through the field; submit it as the keyboard's action does
            screen.viewModel.validate()

            // isValid turning false after the submit is the rejection of the login, which is then
            // checked to be a single BAD_LOGIN failure.
            program.waitFor { screen.viewModel.validationStatus.value?.isValid == false }
            assertEquals(
                listOf(PasswordCheckResultItem.Failed(PasswordCheckResultItem.Type.BAD_LOGIN, PasswordCheckStatus.FAILED)),
                screen.viewModel.validationStatus.value?.knownChecks
            )
            // A rejected password causes no navigation, so the prompt stays the current
            // destination.
            assertEquals(R.id.passwordPrompt, program.navController.currentDestination?.id)
        }
    }

    @Test
    fun anAcceptedPasswordIsSavedUnderTheBoxNameThenTheRouterFollows() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.password, bundleOf("boxId" to program.boxId, "passwordAction" to PasswordAction.Login))
            program.waitFor { (program.fragment as? PasswordFragment)?.viewModel?.validationStatus?.value != null }
            val screen = program.fragment as PasswordFragment
            screen.requireView().findViewById<EditText>(R.id.passwordField)!!.setText("standin-admin")
            program.waitFor { screen.viewModel.validationStatus.value?.isValid == true }
            // The click goes to the LoadingButton's inner button.
            screen.requireView().findViewById<LoadingButton>(R.id.passwordValidate)!!.button.performClick()

            // Leaving the prompt marks the accepted login, and the saved credential is inspected
            // only after that.
            program.waitFor { program.navController.currentDestination?.id != R.id.passwordPrompt }
            val manager = program.activity.applicationContext.getSystemService(android.credentials.CredentialManager::class.java)
            // single fails unless exactly one request was recorded, and createFrom turns its raw
            // type and bundles back into a typed request.
            val saved = Shadow.extract<ShadowCredentialManager>(manager).created.single().run {
                CreateCredentialRequest.createFrom(type, credentialData, candidateQueryData, isSystemProviderRequired, origin)
            } as CreatePasswordRequest
            // The credential's id is the box's name and its password is the one typed.
            assertEquals("Box stand-in" to "standin-admin", saved.id to saved.password)
        }
    }

    @Test
    fun theResetWarningsHelpSheetClosesOnItsButton() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.password, bundleOf("boxId" to program.boxId, "passwordAction" to PasswordAction.Login))
            program.waitFor { program.fragment is PasswordFragment && program.fragment.view != null }
            (program.fragment as PasswordFragment).viewModel.onResetWarningButtonClicked()
            // The sheet is a dialog over the prompt, so it is found with shown and not as the
            // current fragment.
            program.waitFor { program.shown<ResetHelpMessage>()?.view != null }

            program.shown<ResetHelpMessage>()!!.requireView().findViewById<View>(R.id.validate_button)!!.performClick()
            // The sheet being gone while the destination is unchanged shows that the button
            // dismissed only the sheet.
            program.waitFor { program.shown<ResetHelpMessage>() == null }
            assertEquals(R.id.passwordPrompt, program.navController.currentDestination?.id)
        }
    }
}
