/*
 * Shows the password prompt in the pairing flow and turns the view model's output into navigation
 * and toolbar changes. Setup sends the route stream to goTo, builds the two view holders and a
 * loading indicator bound to the request status, and retitles the toolbar from each password
 * value. When the request first reaches Done, the screen is reported as current. Quitting is
 * handed to the view model, and the keyboard is hidden whenever the fragment stops.
 */
package common.presentation.pairing.password.prompt.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import common.presentation.common.model.RequestStatus
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.pairing.password.prompt.mapper.StateToDescription
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.Route
import common.presentation.pairing.password.prompt.viewmodel.PasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.core.extension.lifecycle.observeUntil
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarFragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject

@AndroidEntryPoint
class PasswordFragment : Hilt_PasswordFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the view holders built below share the instance
     * the fragment observes.
     */
    val viewModel: PasswordViewModel by viewModels()

    /**
     * Used only for Route.Router, so it must be injected before any route arrives.
     */
    @Inject
    lateinit var endDirections: StartUpDirections.ActionGlobalRouter

    override val fragmentLayout: Int = R.layout.password_fragment

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.route, ::goTo)
        }

        views { _, lifecycleOwner ->
            toolbar()
            PasswordViewHolder(containerView, lifecycleOwner, viewModel)
            PasswordValidityViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.passwordContainer).apply {
                request(viewModel.requestStatus)
            }

            observe(viewModel.password, ::setToolbarTitle)
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current once the request is done, then stops observing
        viewModel.requestStatus.observeUntil(viewLifecycleOwner, { it == RequestStatus.Done }) {
            // The block can also receive statuses that are not Done, and only Done marks the
            // screen as current.
            if (it == RequestStatus.Done) {
                viewModel.setCurrentScreen(PasswordFragment::class)
            }
        }
    }

    override fun onStop() {
        // The view is null-checked, so when no view exists nothing is hidden and the stop still
        // proceeds.
        view?.hideKeyboard()
        super.onStop()
    }

    override fun canQuit(): Boolean = false

    override fun quit() {
        viewModel.onQuit()
    }

    /**
     * Hands the onQuit callback to the view model, which decides whether and when to run it.
     */
    override fun showQuitConfirmation(onQuit: () -> Unit) {
        viewModel.onQuitRequested(onQuit)
    }

    private fun goTo(route: Route) {
        when (route) {
            // Router leaves the prompt through the injected global action rather than through an
            // action defined on this screen.
            Route.Router -> navigateSafe(endDirections)

            // Reset and ResetHelp pass their boxId as the destination argument, while the other
            // routes use actions that carry no arguments.
            Route.ResetConfirmation -> navigateSafe(
                ActionOnlyNavDirections(R.id.action_passwordPrompt_to_passwordResetConfirmation)
            )

            is Route.Reset -> navigateSafe(
                PasswordFragmentDirections.ActionPasswordPromptToPasswordReset(route.boxId)
            )

            Route.ResetNotAvailable -> navigateSafe(
                ActionOnlyNavDirections(R.id.action_passwordPrompt_to_passwordResetNotAvailable)
            )

            is Route.Help -> navigateSafe(
                ActionOnlyNavDirections(R.id.action_passwordPrompt_to_passwordHelp)
            )

            is Route.ResetHelp -> navigateSafe(
                PasswordFragmentDirections.ActionPasswordPromptToResetHelpMessage(route.boxId)
            )

            // Back pops the current destination instead of navigating, which returns to whichever
            // screen is below it on the back stack.
            Route.Back -> findNavController().popBackStack()
        }
    }

    private fun setToolbarTitle(password: Password) {
        // Each state maps to one title string. For example, Login.Update gives
        // password_title_update, and any Reset state gives password_reset_title whatever data it
        // holds.
        val title = when (password.state) {
            Password.State.New.First -> R.string.password_title_create
            Password.State.Login.Connect -> R.string.password_title_connect
            Password.State.Login.Update -> R.string.password_title_update
            is Password.State.New.Reset -> R.string.password_reset_title
            Password.State.Clone -> R.string.password_title_clone
        }
        val description = StateToDescription().invoke(password.state)
        resetToolbar(getString(title), true)
    }
}
