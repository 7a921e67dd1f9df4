/*
 * Wires the biometric activation screen's two buttons to the view model and turns each
 * authenticate event into a biometric prompt. Validate asks the view model to emit settings; the
 * observer below builds the prompt's title, subtitle, message and cancel texts and passes them,
 * with those settings, to biometricHandler. Later goes straight to the view model to turn
 * biometric authentication off.
 */
package common.presentation.more.security.bio.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import common.presentation.common.utils.BiometricHandler
import common.presentation.more.security.bio.model.BiometricSettings
import common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel
import common.presentation.more.security.settings.model.BiometricAuthenticationUi
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BioAuthActivationFragmentBinding

class BiometricAuthenticationActivationViewHolder(
    override val containerView: View,
    val biometricHandler: BiometricHandler,
    lifecycleOwner: LifecycleOwner,
    viewModel: BiometricAuthenticationActivationViewModel
) : LayoutContainer {
    private val binding: BioAuthActivationFragmentBinding by viewBinding()

    init {
        binding.bioAuthActivationValidateButton.setOnClickListener {
            viewModel.onValidateButtonClick()
        }
        binding.bioAuthActivationLaterButton.setOnClickListener {
            // Choosing later stores biometric authentication as disabled and then emits done; no
            // prompt is shown on this path.
            viewModel.setBioAuthEnabled(false)
        }

        // The observer is bound to lifecycleOwner, so LiveData only delivers settings while that
        // owner is at least started and drops the observer when it is destroyed.
        viewModel.authenticate.observe(lifecycleOwner, object : Observer<BiometricSettings> {
            override fun onChanged(settings: BiometricSettings) {
                val security = BiometricAuthenticationUi(
                    R.string.security_enable_bio_authentication_title,
                    R.string.security_enable_bio_authentication_subtitle,
                    R.string.security_enable_bio_authentication_message,
                    R.string.security_enable_bio_authentication_cancel_button
                )
                biometricHandler.authenticate(requireContext(), settings, security)
            }
        })
    }
}
