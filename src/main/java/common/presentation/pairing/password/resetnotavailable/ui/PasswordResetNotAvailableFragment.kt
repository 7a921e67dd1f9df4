/*
 * Shows the password reset not available screen. The layout is bound to a view holder backed by
 * the view model, the header and toolbar follow scrolling, and each next event from the view model
 * navigates back up.
 */
package common.presentation.pairing.password.resetnotavailable.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.pairing.password.resetnotavailable.viewmodel.PasswordResetNotAvailableViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class PasswordResetNotAvailableFragment : Hilt_PasswordResetNotAvailableFragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes of the fragment.
     */
    private val viewModel by viewModels<PasswordResetNotAvailableViewModel>()

    override val fragmentLayout = R.layout.password_reset_not_available_fragment

    /**
     * Screen tracking is handed to the view model's setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            linkHeaderBarScrollEvents()
            // Each next emission leaves this screen with navigateUp rather than moving forward.
            observe(viewModel.next) { findNavController().navigateUp() }
        }
        initializer.views { _, _ ->
            linkToolbarScrollEvents()
            PasswordResetNotAvailableViewHolder(containerView, viewModel)
        }
    }

}
