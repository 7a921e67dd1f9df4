/*
 * Runs the screen that turns on biometric authentication and hands a result back to the screen
 * that opened it. During fragment setup, the injected biometric handler is bound to this fragment
 * and to a callback that forwards its outcomes to the view model. When the view model's done
 * stream emits, the fragment stores RESULT_OK under the caller's result key and closes itself.
 * View setup sets the toolbar title, builds the view holder and ties the content area's loading
 * and error display to the view model's request status.
 */
package common.presentation.more.security.bio.ui

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.utils.BiometricAuthenticationCallback
import common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel
import common.presentation.more.security.settings.mapper.BiometricAuthenticationErrorToUi
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import javax.inject.Inject
import networkapp.presentation.more.security.ui.BiometricHandlerImpl
import kotlin.reflect.KClass

/**
 * Fragment used to activate bio authentication.
 */
@Suppress("JoinDeclarationAndAssignment")
@AndroidEntryPoint
class BiometricAuthenticationActivationFragment : Hilt_BiometricAuthenticationActivationFragment() {

    override val fragmentLayout: Int
        get() = R.layout.bio_auth_activation_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = this.viewModel::setCurrentScreen

    /**
     * resultKey names the slot the caller reads this screen's result from.
     */
    private val args: BiometricAuthenticationActivationFragmentArgs by navArgs()
    private val viewModel: BiometricAuthenticationActivationViewModel by viewModels()

    @Inject
    lateinit var biometricHandler: BiometricHandlerImpl

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?): Unit =
        Unit.also {
            initializer.fragment {
                viewModel.also { viewModel ->
                    biometricHandler.init(
                        this@BiometricAuthenticationActivationFragment,
                        BiometricHandlerCallback(viewModel)
                    )

                    // Whatever value done emits, the stored result is always RESULT_OK, and it is
                    // written before dismiss() closes the screen.
                    observe(viewModel.done) {
                        setNavigationResult(args.resultKey, RESULT_OK)
                        dismiss()
                    }
                }
            }

            initializer.views { _, owner ->
                toolbarTitle(R.string.security_bio_auth_activation_top_title)

                // The view holder is given the same handler instance that init bound to
                // BiometricHandlerCallback, so its outcomes reach this view model.
                BiometricAuthenticationActivationViewHolder(containerView, biometricHandler, owner, viewModel)
                // Request failures are turned into displayable messages by
                // BiometricAuthenticationErrorToUi, built with the fragment's context.
                ContentLoadingInit(fragment, R.id.content).apply {
                    request(
                        status = viewModel.requestStatus,
                        errorMapper = BiometricAuthenticationErrorToUi(requireContext())
                    )
                }
            }
        }

    override fun quit() {
        super.quit()
    }

    /**
     * Adapts handler events to view model calls, and holds only the view model.
     */
    class BiometricHandlerCallback(
        private val viewModel: BiometricAuthenticationActivationViewModel
    ) : BiometricAuthenticationCallback {
        override fun onBiometricAuthenticationError(exception: Exception) {
            // Every error is wrapped with the AUTHENTICATION_ERROR type, whatever its cause.
            viewModel.onError(ExceptionItem(CommonExceptionType.AUTHENTICATION_ERROR, exception))
        }

        override fun onBiometricAuthenticationResult(isAuthenticated: Boolean) {
            // A failed authentication is passed on as false rather than ignored.
            viewModel.setBioAuthEnabled(isAuthenticated)
        }
    }
}
