/*
 * Shows the box authorization support screen, whose view model is supplied by Hilt. The fragment
 * sets the toolbar title and forwards button clicks to the view model. It starts an activity for
 * each value that the view model's goTo emits. The view binding is cached on the container view's
 * tag, so it is created only once per view.
 */
package common.presentation.pairing.authorization.support.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import common.presentation.pairing.authorization.support.viewmodel.BoxAuthorizationSupportViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationSupportBinding
import kotlin.reflect.KClass

@AndroidEntryPoint
class BoxAuthorizationSupportFragment : Hilt_BoxAuthorizationSupportFragment() {

    private val viewModel by viewModels<BoxAuthorizationSupportViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.pairing_box_authorization_support

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Navigation returns here: each value from goTo is passed straight to startActivity.
            observe(viewModel.goTo) { startActivity(it) }
        }
        views { _, _ ->
            toolbarTitle(R.string.pairing_box_authorize_support_header)
            val containerView = containerView
            val viewModel = viewModel
            // Reuse the binding cached on the view, or bind it once and cache it
            val binding = containerView.getTag(R.id.view_binding) as? PairingBoxAuthorizationSupportBinding
                ?: (PairingBoxAuthorizationSupportBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as PairingBoxAuthorizationSupportBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }
            // The click only notifies the view model, and any resulting navigation arrives through
            // goTo.
            binding.button.setOnClickListener { viewModel.onSupportClick() }
        }
    }
}
