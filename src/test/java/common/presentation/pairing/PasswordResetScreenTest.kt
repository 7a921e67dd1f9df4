/*
 * Drives the password-reset screens end to end through ProgramStart. Each test opens a paired
 * program on the password graph with a Login action before going further. Progress is polled with
 * waitFor on fragment, view-model and navigation state. The box's side of the reset is read and
 * driven through its control and state calls: pending shows an open track, grant_reset grants it,
 * and password_reset_tracks shows the grant and its use. Screens are reached by destination and
 * action ids, so renaming one in the navigation graph breaks these tests.
 */
package common.presentation.pairing

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import common.presentation.pairing.password.notfound.ui.PasswordResetBoxNotDiscoveredFragment
import common.presentation.common.model.RequestStatus
import common.presentation.pairing.password.authorization.ui.PasswordResetAuthorizationFragment
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.pairing.password.prompt.ui.PasswordFragment
import common.presentation.pairing.password.reset.ui.PasswordResetFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/**
 * The admin password reset from the prompt: the box is found again on the network, the reset waits for the box's
 * button, then the prompt asks for the new password, whose quality the box checks, and sends it; a reset for another box than the one on the network ends on
 * the not-found dialog, whose retry searches again; the help, not-available and confirmation pages leave as their
 * buttons say.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetScreenTest {

    /**
     * Walks the whole reset: the forgotten-password link, the reset button, the authorization wait
     * and the box's grant, then a rejected new password followed by an accepted one.
     */
    @Test
    fun aForgottenPasswordIsResetOnceTheBoxsButtonIsPressed() = ProgramStart.start(paired = true).use { p ->
        p.navigate(R.id.password, bundleOf("boxId" to p.boxId, "passwordAction" to PasswordAction.Login))
        // The prompt's view model sets its password state asynchronously, so
        // onForgottenPasswordClicked is only called once that state exists.
        p.waitFor { (p.fragment as? PasswordFragment)?.viewModel?.password?.value != null }
        (p.fragment as PasswordFragment).viewModel.onForgottenPasswordClicked()
        // Waits for the view as well as the fragment, because the reset button is looked up in
        // that view next.
        p.waitFor { p.fragment is PasswordResetFragment && p.fragment.view != null }

        p.fragment.requireView().findViewById<View>(R.id.passwordResetButton)!!.performClick()
        // A pending track id on the box shows that the reset request reached it, and only then is
        // the authorization destination asserted, so the check can't run before the navigation.
        p.waitFor { p.box!!.control("pending", "GET").contains("\"track_id\"") }
        assertEquals(R.id.passwordAuthorize, p.navController.currentDestination?.id)

        // Grants the pending reset from the box's side, after which the authorization screen moves
        // on to the prompt in its New.Reset state.
        p.box!!.control("grant_reset")
        p.waitFor { (p.fragment as? PasswordFragment)?.viewModel?.password?.value?.state is Password.State.New.Reset }
        assertEquals(R.id.passwordPrompt, p.navController.currentDestination?.id)
        // Index 0 is the one track this test opened, and its status turns to granted after
        // grant_reset.
        val resets = p.box!!.state().getJSONArray("password_reset_tracks")
        assertEquals("granted", resets.getJSONObject(0).getString("status"))

        // the new password's quality is the box's answer: a short one fails its length check and can't be sent
        val screen = p.fragment as PasswordFragment
        // The text goes in through the field, so it reaches the view model the way typing does
        // rather than through a direct call.
        screen.requireView().findViewById<EditText>(R.id.passwordField)!!.setText("abc")
        val tooShort = PasswordCheckResultItem.Failed(PasswordCheckResultItem.Type.LENGTH, PasswordCheckStatus.FAILED)
        p.waitFor { screen.viewModel.validationStatus.value?.knownChecks?.contains(tooShort) == true }
        assertFalse(screen.viewModel.validationStatus.value!!.isValid)
        screen.requireView().findViewById<EditText>(R.id.passwordField)!!.setText("Rivi3re-Bleue")
        p.waitFor { screen.viewModel.validationStatus.value?.isValid == true }
        // Sending is done only after the check passes, and the box then marks the track used,
        // which is what the following wait polls for.
        screen.viewModel.validate()
        p.waitFor { p.box!!.state().getJSONArray("password_reset_tracks")
            .getJSONObject(0).optBoolean("used") }
    }

    /**
     * Navigates straight to passwordAuthorize without passing through the reset page; with a
     * pending track and no grant, the request status is still Loading.
     */
    @Test
    fun theResetShowsItsProgressWhileTheBoxWaitsForItsButton() = ProgramStart.start(paired = true).use { p ->
        p.navigate(R.id.password, bundleOf("boxId" to p.boxId, "passwordAction" to PasswordAction.Login))
        p.navController.navigate(R.id.passwordAuthorize, bundleOf("boxId" to p.boxId))
        p.waitFor { p.box!!.control("pending", "GET").contains("\"track_id\"") }

        assertEquals(RequestStatus.Loading, (p.fragment as PasswordResetAuthorizationFragment).viewModel.requestStatus.value)
    }

    @Test
    fun aBoxNotOnTheNetworkEndsOnTheNotFoundDialogWhoseRetrySearchesAgain() = ProgramStart.start(paired = true).use { p ->
        p.navigate(R.id.password, bundleOf("boxId" to p.boxId, "passwordAction" to PasswordAction.Login))
        // An id that doesn't match the box on the network makes discovery fail, so the graph moves
        // on to the not-found dialog.
        p.navController.navigate(R.id.passwordBoxDiscovery, bundleOf("boxId" to "not-this-box"))
        // The dialog is found with shown rather than fragment because it sits over the current
        // destination.
        p.waitFor { p.shown<PasswordResetBoxNotDiscoveredFragment>()?.view != null }

        p.shown<PasswordResetBoxNotDiscoveredFragment>()!!.requireView()
            .findViewById<View>(R.id.passwordResetBoxNotDiscoveredRetryButton)!!.performClick()
        // The two waits run in order: the retry first returns to discovery, which fails again for
        // the same id and comes back to not-found.
        p.waitFor { p.navController.currentDestination?.id == R.id.passwordBoxDiscovery }
        p.waitFor { p.navController.currentDestination?.id == R.id.passwordBoxNotFound }
    }

    @Test
    fun theResetSidePagesLeaveAsTheirButtonsSay() = ProgramStart.start(paired = true).use { p ->
        p.navigate(R.id.password, bundleOf("boxId" to p.boxId, "passwordAction" to PasswordAction.Login))
        // Each pair is an action from the prompt and the button on that page that must bring the
        // user back to the prompt.
        for ((action, button) in listOf(
            R.id.action_passwordPrompt_to_passwordHelp to R.id.password_help_close_button,
            R.id.action_passwordPrompt_to_passwordResetNotAvailable to R.id.passwordResetNotAvailableButton,
        )) {
            p.navController.navigate(action)
            p.waitFor { p.fragment.view?.findViewById<View>(button) != null }
            p.fragment.requireView().findViewById<View>(button)!!.performClick()
            p.waitFor { p.navController.currentDestination?.id == R.id.passwordPrompt }
        }

        p.navController.navigate(R.id.action_passwordPrompt_to_passwordResetConfirmation)
        p.waitFor { p.fragment.view?.findViewById<View>(R.id.passwordResetConfirmationDoneButton) != null }
        p.fragment.requireView().findViewById<View>(R.id.passwordResetConfirmationDoneButton)!!.performClick()
        // Done must leave both the confirmation and the prompt, but which destination follows is
        // not pinned here.
        p.waitFor { p.navController.currentDestination?.id !in setOf(R.id.passwordResetConfirmation, R.id.passwordPrompt) }
    }
}
