/*
 * Binds the password help layout through the tag-caching delegate and makes its close button fire
 * the view model's quit event; containerView must already be inflated at construction.
 */
package common.presentation.pairing.password.help.ui

import android.view.View

import common.presentation.pairing.password.help.viewmodel.PasswordHelpViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.presentation.databinding.PasswordHelpFragmentBinding

class PasswordHelpViewHolder(
    override val containerView: View,
    viewModel: PasswordHelpViewModel
) : LayoutContainer {
    private val binding: PasswordHelpFragmentBinding by PasswordHelpBindingDelegate

    init {
        binding.run {
            passwordHelpCloseButton.setOnClickListener { viewModel.quit.call() }
        }
    }
}
