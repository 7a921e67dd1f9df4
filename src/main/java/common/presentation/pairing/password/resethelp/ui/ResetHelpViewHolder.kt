/*
 * Binds the reset-help layout to ResetHelpViewModel. On construction it observes message for the
 * given lifecycle owner, and each ResetHelp it receives sets the button listeners and the
 * notification hint's visibility. Button clicks go only to the view model.
 */
package common.presentation.pairing.password.resethelp.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.ApplicationType
import common.presentation.pairing.password.resethelp.model.ResetHelp
import common.presentation.pairing.password.resethelp.viewmodel.ResetHelpViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.PasswordResetHelpFragmentBinding

class ResetHelpViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: ResetHelpViewModel
) : LayoutContainer {

    private val binding: PasswordResetHelpFragmentBinding by viewBinding()

    init {
        // Nothing is bound until the first message arrives, so before then the buttons have no
        // click listeners.
        viewModel.message.observe(owner, ::onMessage)
    }

    private fun onMessage(help: ResetHelp) {
        // The notification hint is only shown to Connect users without a subscription
        val notificationVisible = help.appType == ApplicationType.CONNECT && !help.hasSubscription
        // Each message sets the listeners again; setOnClickListener replaces the earlier listener,
        // so repeated messages do not stack handlers.
        binding.validateButton.setOnClickListener { viewModel.onPrimaryButtonClicked() }
        binding.close.setOnClickListener { viewModel.onCloseButtonClicked() }
        // For example, CONNECT with hasSubscription false shows the hint; CONNECT with a
        // subscription, or any other type, gives GONE, which also removes the hint's space from
        // the layout.
        binding.notificationInfo.visibility = if (notificationVisible) View.VISIBLE else View.GONE
    }
}
