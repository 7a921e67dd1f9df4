/*
 * Hosts the password-reset authorization screen. It sends the view model's route stream to
 * navigation, builds the view holder and a content-loading view over the request status, and
 * reports screen changes through the view model. Request errors are labelled by
 * PasswordResetErrorToUi, and retry goes back to the view model. A Prompt route opens the password
 * prompt in reset mode with the route's token.
 */
package common.presentation.pairing.password.authorization.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.pairing.password.authorization.mapper.PasswordResetErrorToUi
import common.presentation.pairing.password.authorization.model.Route
import common.presentation.pairing.password.authorization.viewmodel.PasswordResetAuthorizationViewModel
import common.presentation.pairing.password.prompt.model.PasswordAction
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class PasswordResetAuthorizationFragment : Hilt_PasswordResetAuthorizationFragment() {

    val viewModel: PasswordResetAuthorizationViewModel by viewModels()

    override val fragmentLayout = R.layout.pairing_box_reset_password_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::goTo)
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)

            // This is built only for its effect on the container view; the instance is not kept.
            PasswordResetAuthorizationViewHolder(containerView, lifecycleOwner, viewModel)

            // The loading view over R.id.content follows the request status and shows mapped
            // errors, with retry calling the view model.
            ContentLoadingInit(fragment, R.id.content).apply {
                request(
                    viewModel.requestStatus,
                    errorMapper = PasswordResetErrorToUi(requireContext()),
                    onRetry = viewModel::retry
                )
            }
        }
    }

    private fun goTo(
        route: Route
    ) {
        val navController = findNavController()

        when (route) {
            is Route.Prompt -> {
                // The token is wrapped in PasswordAction.Reset, so the prompt receives it as its
                // password action; no extra navigation options are passed.
                navController.navigateSafe(
                    PasswordResetAuthorizationFragmentDirections.actionPasswordAuthorizeToPasswordPrompt(
                        boxId = route.boxId,
                        passwordAction = PasswordAction.Reset(resetToken = route.token)
                    ),
                    null
                )
            }
        }
    }
}
