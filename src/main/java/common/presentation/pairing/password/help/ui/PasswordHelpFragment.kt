/*
 * Shows the password help screen: it sets the toolbar title, binds a view holder to the view
 * model, and navigates back up whenever the view model's quit stream emits.
 */
package common.presentation.pairing.password.help.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.pairing.password.help.viewmodel.PasswordHelpViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class PasswordHelpFragment : Hilt_PasswordHelpFragment() {
    override val fragmentLayout: Int
        get() = R.layout.password_help_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, state: Bundle?) {
        init.fragment {
            // Each quit emission pops this screen from the back stack.
            observe(viewModel.quit) { findNavController().navigateUp() }
        }
        init.views { _, _ ->
            toolbarTitle(R.string.password_help_top_title)
            PasswordHelpViewHolder(containerView, viewModel)
        }
    }

    /**
     * viewModels() scopes this to the fragment and creates it lazily on first access.
     */
    private val viewModel: PasswordHelpViewModel by viewModels()
}
