/*
 * Gates entry behind a biometric check. A callback handed to the biometric handler sends errors
 * and results to the view model. Each time the view model's authenticated value emits, the
 * fragment navigates to the global router destination. The view side builds a holder that shares
 * the same handler and view model, and shows loading and error states from the request status. The
 * window is marked secure only while the fragment is started.
 */
package common.presentation.start.auth.ui

import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.common.utils.BiometricAuthenticationCallback
import common.presentation.more.security.settings.mapper.BiometricAuthenticationErrorToUi
import common.presentation.start.auth.viewmodel.BioAuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections.ActionGlobalRouter
import javax.inject.Inject
import networkapp.presentation.more.security.ui.BiometricHandlerImpl

@AndroidEntryPoint
class BioAuthenticationFragment : Hilt_BioAuthenticationFragment() {

    /**
     * Screen tracking goes through the view model, passed as a method reference.
     */
    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override val showBottomBar = false

    override val fragmentLayout = R.layout.bio_authentication_fragment

    val viewModel by viewModels<BioAuthenticationViewModel>()

    @Inject
    lateinit var entryPoint: ActionGlobalRouter

    @Inject
    lateinit var biometricHandler: BiometricHandlerImpl

    override fun Initializer.initialize(arguments: Bundle?) {
        fragment {
            // Errors reach the view model wrapped with the AUTHENTICATION_ERROR type, and boolean
            // results pass through unchanged.
            biometricHandler.init(
                this@BioAuthenticationFragment,
                object : BiometricAuthenticationCallback {
                    override fun onBiometricAuthenticationError(exception: Exception) {
                        viewModel.onError(
                            ExceptionItem(
                                CommonExceptionType.AUTHENTICATION_ERROR,
                                exception
                            )
                        )
                    }

                    override fun onBiometricAuthenticationResult(result: Boolean) {
                        viewModel.onAuthenticationResult(result)
                    }
                }
            )
            viewModel.authenticated.observe {
                // The fragment's own arguments are passed on to the router destination, so
                // whatever the caller supplied carries through the authentication step.
                findNavController().navigateSafe(entryPoint, this@BioAuthenticationFragment.arguments)
            }
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.authentication_top_title)
            // The holder gets the same handler instance, so prompts it starts report through the
            // callback registered above.
            BioAuthenticationViewHolder(containerView, biometricHandler, lifecycleOwner, viewModel)
            // Failed requests are turned into screen text by the biometric error mapper, which is
            // built from the fragment's context.
            contentLoading(R.id.container) {
                request(
                    viewModel.requestStatus,
                    errorMapper = BiometricAuthenticationErrorToUi(requireContext())
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Keep the authentication screen out of screenshots and the recent apps preview
        requireActivity().window.addFlags(FLAG_SECURE)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here, paired with setting it in onStart, keeps the activity's other
        // screens from staying secure after this one stops.
        requireActivity().window.clearFlags(FLAG_SECURE)
    }
}
