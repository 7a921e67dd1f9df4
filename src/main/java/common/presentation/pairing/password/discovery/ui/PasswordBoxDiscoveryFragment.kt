/*
 * Screen that turns box discovery results into navigation, either to password authorization for a
 * found box or to a not-found screen. It observes the view model's route and maps each Route to
 * generated directions. When the not-found screen sends back a result under the shared key,
 * RESULT_OK starts discovery again through the view model, and RESULT_CANCELED pops this screen
 * off the back stack.
 */
package common.presentation.pairing.password.discovery.ui

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import common.presentation.pairing.password.discovery.model.Route
import common.presentation.pairing.password.discovery.viewmodel.PasswordBoxDiscoveryViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

import kotlin.reflect.KClass

@AndroidEntryPoint
class PasswordBoxDiscoveryFragment :
    Hilt_PasswordBoxDiscoveryFragment() {
    private val viewModel by viewModels<PasswordBoxDiscoveryViewModel>()
    override val fragmentLayout: Int = R.layout.pairing_box_discovery_fragment
    /**
     * Screen tracking is handed to the view model instead of being handled by the fragment.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.route, ::goTo)
            // This key must equal the default resultKey that the generated not-found directions
            // pass along, or results from that screen are never received here.
            observeNavigationResult("password-reset-box-not-found-result", R.id.passwordBoxDiscovery, ::onPasswordReset)
        }
        views { _, _ ->
            toolbarTitle(R.string.password_reset_title)
        }
    }

    private fun goTo(route: Route) {
        val directions = when (route) {
            is Route.PasswordAuthorization -> PasswordBoxDiscoveryFragmentDirections.actionPasswordBoxDiscoveryToPasswordAuthorize(route.boxId)
            Route.NotFound -> PasswordBoxDiscoveryFragmentDirections.actionPasswordBoxDiscoveryToPasswordBoxNotFound()
        }
        navigateSafe(directions)
    }

    /**
     * Result codes other than OK and CANCELED are ignored, so the screen stays where it is.
     */
    private fun onPasswordReset(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> viewModel.startBoxDiscovery()
            Activity.RESULT_CANCELED -> findNavController().popBackStack()
            else -> Unit
        }
    }
}
