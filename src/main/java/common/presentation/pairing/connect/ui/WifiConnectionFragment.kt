/*
 * Hosts a pairing screen whose layout, toolbar title and view holder are set up through the
 * fragment DSL, with state and decisions kept in a Hilt-provided view model. The fragment observes
 * the view model's navigate stream, mapping each route to a navigation action, and passes the view
 * model to polling. Quitting is answered with a destructive-styled confirmation dialog.
 */
package common.presentation.pairing.connect.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.pairing.connect.viewmodel.WifiConnectionViewModel
import common.presentation.pairing.connect.viewmodel.WifiConnectionViewModel.Route
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class WifiConnectionFragment : Hilt_WifiConnectionFragment() {
    private val viewModel: WifiConnectionViewModel by viewModels()

    override val fragmentLayout = R.layout.pairing_wifi_connect_fragment
    /**
     * The getter hands back a reference to the view model's method, so screen reports go straight
     * to the view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.navigate, ::navigate)
            polling(viewModel)
        }
        views { _, _ ->
            toolbarTitle(R.string.pairing_add_evlevel_title)

            WifiConnectionViewHolder(containerView, viewModel)
        }
    }

    private fun navigate(route: Route) {
        // The when is exhaustive over the two route types, and each action carries the route's
        // boxType to the next screen.
        val action = when(route) {
            is Route.Help -> WifiConnectionFragmentDirections.ActionWifiConnectionToHelpConfirmBoxChoice(route.boxType)
            is Route.WifiCheck ->
                WifiConnectionFragmentDirections.ActionWifiConnectionToWifiCheck(route.boxType)
        }
        navigateSafe(action)
    }

    /**
     * Always false, whatever the screen's state.
     */
    override fun canQuit(): Boolean = false

    override fun showQuitConfirmation(onConfirmed: () -> Unit) {
        val builder = CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
        builder.setTitle(R.string.pairing_quit_warning_desc)
        builder.setNegativeButton(R.string.pairing_quit_warning_cancel) { dialog, _ -> dialog.dismiss() }
        // Only the positive button runs onConfirmed; the negative one just dismisses the dialog.
        builder.setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onConfirmed() }
        builder.show()
    }
}
