/*
 * Binds the authentication help screen: a tap on the help button fires the view model's validate
 * event, and each AuthenticationHelp the view model publishes sets the image and message to either
 * the biometric or the code variant. Observation is tied to the given lifecycle owner, so updates
 * only reach the views while that owner is active.
 */
package common.presentation.more.security.help.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.more.security.help.model.AuthenticationHelp
import common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.AuthenticationHelpFragmentBinding

class AuthenticationHelpViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: AuthenticationHelpViewModel
) : LayoutContainer {

    private val binding: AuthenticationHelpFragmentBinding by viewBinding()

    init {
        binding.authHelpButton.setOnClickListener {
            viewModel.validate.call()
        }

        // LiveData hands a new observer its current value, so the help value set in the view
        // model's init is shown right away.
        viewModel.authenticationHelp.observe(lifecycleOwner) {
            onAuthenticationHelp(it)
        }
    }

    private fun onAuthenticationHelp(help: AuthenticationHelp) {
        val isBioAuthAvailable = help.isBioAuthAvailable

        val image = if (isBioAuthAvailable) {
            R.drawable.img_bioauthent
        } else {
            R.drawable.img_authent
        }
        val message = if (isBioAuthAvailable) {
            R.string.security_help_message_bio
        } else {
            R.string.security_help_message_code
        }

        binding.authHelpImage.setImageResource(image)
        binding.authHelpMessage.setText(message)
    }
}
