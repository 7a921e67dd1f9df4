/*
 * Hosts the broken-screen step of box authorization and turns its view model's route into a
 * navigation result for the caller. A Support route becomes BoxAuthorizationBrokenResult.Support,
 * and an Error route becomes DismissedWithError carrying the same error. That result is published
 * under the result key from the navigation arguments before the fragment dismisses itself. A view
 * holder binds the layout to both this screen's view model and the authorization view model that
 * the authorization graph shares.
 */
package common.presentation.pairing.authorization.brokenscreen.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs

import common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel
import common.presentation.pairing.authorization.brokenscreen.viewmodel.BoxAuthorizationBrokenScreenViewModel
import common.presentation.pairing.authorization.common.model.BoxAuthorizationBrokenResult

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

@AndroidEntryPoint
class BoxAuthorizationBrokenScreenFragment :
    Hilt_BoxAuthorizationBrokenScreenFragment() {
    override val fragmentLayout = R.layout.pairing_box_authorization_broken_screen
    private val args by navArgs<BoxAuthorizationBrokenScreenFragmentArgs>()
    private val viewModel by viewModels<BoxAuthorizationBrokenScreenViewModel>()
    /**
     * This view model is scoped to the authorization navigation graph, so every screen in that
     * graph reaches the same instance.
     */
    val authorizationViewModel by hiltNavGraphViewModels<BoxAuthorizationViewModel>(R.id.authorization)
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(
        initializer: Initializer,
        savedState: Bundle?,
    ) {
        initializer.fragment {
            viewModel.route.observe(this@BoxAuthorizationBrokenScreenFragment) { route ->
                val result = when (route) {
                    is BoxAuthorizationBrokenScreenViewModel.Route.Support -> {
                        BoxAuthorizationBrokenResult.Support
                    }

                    is BoxAuthorizationBrokenScreenViewModel.Route.Error -> {
                        BoxAuthorizationBrokenResult.DismissedWithError(
                            error = route.error,
                        )
                    }
                }
                setNavigationResult(
                    key = args.resultKey,
                    value = result,
                )
                dismiss()
            }
        }
        initializer.views { _, lifecycleOwner ->
            BoxAuthorizationBrokenScreenViewHolder(containerView, lifecycleOwner, viewModel, authorizationViewModel)
            // Errors from the shared authorization view model reach this screen's view model
            // through onPairingError, observed for the view's lifecycle.
            authorizationViewModel.error.observe(
                lifecycleOwner,
                viewModel::onPairingError,
            )
        }
    }
}
