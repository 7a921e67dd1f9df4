/*
 * Runs the lock screen's view side by pairing PIN entry with the biometric prompt, all driven by
 * one BioAuthenticationViewModel. A PinCodeViewHolder handles the keyboard and dots. Two observers
 * react to view-model output: one opens the biometric prompt whenever settings are emitted, and
 * the other recolors and rewrites the message line from the authentication state. Everything is
 * bound to the given lifecycle owner, so updates stop when it ends.
 */
package common.presentation.start.auth.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer


import common.presentation.common.pincode.ui.PinCodeViewHolder
import common.presentation.common.utils.BiometricHandler
import common.presentation.more.security.bio.model.BiometricSettings
import common.presentation.more.security.settings.model.BiometricAuthenticationUi
import common.presentation.start.auth.model.BioAuthentication
import common.presentation.start.auth.viewmodel.BioAuthenticationViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BioAuthenticationFragmentBinding

class BioAuthenticationViewHolder(
    override val containerView: View,
    private val biometricHandler: BiometricHandler,
    lifecycleOwner: LifecycleOwner,
    viewModel: BioAuthenticationViewModel,
) : LayoutContainer {
    /**
     * The binding is first read in init, so containerView must already hold the inflated bio
     * authentication layout when this class is built.
     */
    private val binding: BioAuthenticationFragmentBinding by viewBinding()

    init {
        // Built only for its side effects: the reference is not stored.
        PinCodeViewHolder(
            keyboard = binding.bioAuthKeyboard,
            dots = binding.bioAuthDots,
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
        )
        // LiveData delivers to these observers only while lifecycleOwner is at least started and
        // removes them when it is destroyed.
        viewModel.bioAuth.observe(lifecycleOwner, BioAuthStateObserver())
        viewModel.showBioAuth.observe(lifecycleOwner, ShowAuthObserver())
    }

    private inner class ShowAuthObserver : Observer<BiometricSettings> {
        override fun onChanged(settings: BiometricSettings) {
            // Each emission opens a new prompt with fixed strings. The result is not read here,
            // and the view model takes it through onAuthenticationResult.
            biometricHandler.authenticate(
                requireContext(),
                settings,
                BiometricAuthenticationUi(
                    title = R.string.bio_authentication_title,
                    subtitle = R.string.bio_authentication_subtitle,
                    message = R.string.bio_authentication_message,
                    cancelButton = R.string.bio_authentication_cancel_button,
                )
            )
        }
    }

    private inner class BioAuthStateObserver : Observer<BioAuthentication> {
        override fun onChanged(authentication: BioAuthentication) {
            val state = authentication.state
            // Only ERROR selects the error text, and every other state falls back to the plain
            // prompt message.
            val messageRes = if (state == BioAuthentication.State.ERROR) {
                R.string.authentication_error_message
            } else {
                R.string.authentication_message
            }
            // These are theme attributes, not colors, so resolveColor looks them up in the current
            // context's theme.
            val colorRes = if (state == BioAuthentication.State.ERROR) {
                R.attr.colorError
            } else {
                R.attr.colorOnBackground
            }

            binding.bioAuthMessage.setTextColor(resolveColor(requireContext(), colorRes))
            binding.bioAuthMessage.setText(messageRes)
        }
    }
}
