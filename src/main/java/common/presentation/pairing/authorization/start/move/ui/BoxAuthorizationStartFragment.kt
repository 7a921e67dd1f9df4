/*
 * Hosts the first box-authorization screen as a Hilt-injected fragment. It inflates its layout,
 * sets the toolbar title and hands the view to BoxAuthorizationStartViewHolder. It also turns each
 * route the view model emits into a navigation action. Screen reporting is delegated to the view
 * model, and quitting goes through a confirmation dialog.
 */
package common.presentation.pairing.authorization.start.move.ui

import android.os.Bundle

import androidx.fragment.app.viewModels

import common.presentation.pairing.authorization.start.move.viewmodel.BoxAuthorizationStartViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.AuthorizationDirections

import kotlin.reflect.KClass

@AndroidEntryPoint
class BoxAuthorizationStartFragment : Hilt_BoxAuthorizationStartFragment() {

    private val viewModel: BoxAuthorizationStartViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.pairing_box_authorization_start

    override fun canQuit(): Boolean = false

    override fun Initializer.initialize(savedStateBundle: Bundle?) {
        fragment {
            // Routes are observed with the fragment itself as owner, outside the views block, and
            // each one is passed to navigate.
            viewModel.route.observe(this@BoxAuthorizationStartFragment, ::navigate)
        }

        views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_box_authorize_start_header)
            // The view holder shares this fragment's view model, the same instance whose routes
            // are observed above.
            BoxAuthorizationStartViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * Returns a bound reference, so callers of this supertype property reach the view model's
     * analytics call directly.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun showQuitConfirmation(function: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
            setTitle(R.string.pairing_quit_warning_desc)
            setNegativeButton(R.string.pairing_quit_warning_cancel) { dialog, _ -> dialog.dismiss() }
            // Only the positive button runs the supplied callback. The negative one just dismisses
            // the dialog.
            setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> function() }
            show()
        }
    }

    private fun navigate(route: BoxAuthorizationStartViewModel.Route) {
        // Each branch builds an action carrying the route's box or box type, and the when's result
        // goes to navigateSafe. WifiHelp uses a global action rather than one of this fragment's
        // directions.
        when (route) {
            is BoxAuthorizationStartViewModel.Route.Next -> BoxAuthorizationStartFragmentDirections.actionBoxAuthorizationStartToAuthorization(
                route.box
            )
            is BoxAuthorizationStartViewModel.Route.Help -> BoxAuthorizationStartFragmentDirections.actionBoxAuthorizationStartToHelp(
                route.boxType
            )
            is BoxAuthorizationStartViewModel.Route.WifiHelp -> AuthorizationDirections.ActionGlobalWifiCheck(
                route.boxType
            )
        }.let { navigateSafe(it) }
    }
}
