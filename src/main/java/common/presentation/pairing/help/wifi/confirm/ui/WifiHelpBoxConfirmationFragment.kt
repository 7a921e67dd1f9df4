/*
 * Shows a box confirmation screen within the Wi-Fi pairing help, filling its title and image from
 * the view model's confirmation page. The two buttons only notify the view model. The view model
 * answers through its route stream, which is observed during initialization and turned into
 * navigation directions by onRoute.
 */
package common.presentation.pairing.help.wifi.confirm.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import common.presentation.pairing.help.wifi.confirm.viewmodel.WifiHelpBoxConfirmationViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.HelpWifiConfirmationBinding
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class WifiHelpBoxConfirmationFragment : Hilt_WifiHelpBoxConfirmationFragment() {

    // region Properties
    private val viewModel by viewModels<WifiHelpBoxConfirmationViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.help_wifi_confirmation

    /**
     * Screen tracking is delegated to the view model, so the tracked screen class is recorded
     * there rather than in the fragment.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    // endregion

    // region Initialization
    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Every route the view model emits goes to onRoute, so button taps lead to navigation
            // only through this observation.
            observe(viewModel.route, ::onRoute)
        }

        views { _, _ ->
            toolbar {
                title(R.string.help_wifi_title)
            }

            val containerView = this@WifiHelpBoxConfirmationFragment.containerView
            val viewModel = viewModel
            // Reuses the binding cached on the container view, binding it on first use
            val binding = containerView.getTag(R.id.view_binding) as? HelpWifiConfirmationBinding
                ?: (HelpWifiConfirmationBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, containerView) as HelpWifiConfirmationBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }
            with(binding) {
                with(viewModel.confirmationPage) {
                    // The page's title is a string resource id. It is resolved first, then passed
                    // as the format argument of help_wifi_confirm_title, so the shown text wraps
                    // the box name in the generic confirmation sentence.
                    val title = boxConfirmationTitle.context.getString(title)
                    boxConfirmationTitle.text =
                        boxConfirmationTitle.context.getString(R.string.help_wifi_confirm_title, title)

                    // Only the first element of imageContainer receives the page image.
                    imageContainer.first().setImage(boxConfirmationImage)
                }
                boxConfirmChoice.setOnClickListener {
                    viewModel.onConfirm()
                }
                boxConfirmSeeBoxList.setOnClickListener { viewModel.onSeeBoxList() }
            }
        }
    }
    // endregion

    // region Routing
    private fun onRoute(route: WifiHelpBoxConfirmationViewModel.Route) {
        // The when has no else branch, so it must cover every Route case, and adding a new route
        // will not compile until it gets a branch here.
        val directions: NavDirections = when (route) {
            is WifiHelpBoxConfirmationViewModel.Route.ScreenConfirmation -> {
                WifiHelpBoxConfirmationFragmentDirections.actionHelpConfirmBoxChoiceToWifiHelpBoxScreenConfirmation(
                    route.boxType
                )
            }

            is WifiHelpBoxConfirmationViewModel.Route.Scan -> {
                // The box type and LCD state from the route are passed on as arguments to the
                // connect destination.
                WifiHelpBoxConfirmationFragmentDirections.ActionBoxConfirmToConnect(route.boxType, route.isLcdWorking)
            }

            // BoxList carries no data, so a plain action id is enough for this destination.
            WifiHelpBoxConfirmationViewModel.Route.BoxList ->
                ActionOnlyNavDirections(R.id.action_helpConfirmBoxChoice_to_boxTypeSelection)
        }
        navigateSafe(directions)
    }
    // endregion
}
