/*
 * Shows the Wi-Fi diagnostic start screen and turns the view model's route events into navigation.
 * During initialize the fragment observes viewModel.goTo, feeding each route to navigate, and
 * passes the Wi-Fi activation screen's result back to the view model. It then sets the toolbar
 * title, makes sure a view binding is stored on the container, and hands the container to
 * DiagnosticStartViewHolder. navigate maps each DiagnosticStartRoute case to a navigation
 * direction and passes it to navigateSafe.
 */
package networkapp.presentation.network.diagnostic.wifi.start.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticStartFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.start.model.DiagnosticStartRoute
import networkapp.presentation.network.diagnostic.wifi.start.viewmodel.DiagnosticStartViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class DiagnosticStartFragment : Hilt_DiagnosticStartFragment() {

    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes but
     * not the fragment itself.
     */
    private val viewModel by viewModels<DiagnosticStartViewModel>()

    override val fragmentLayout: Int = R.layout.diagnostic_start_fragment

    /**
     * Returns a reference to the view model's method, so screen tracking goes through the view
     * model.
     */
    override val setCurrentScreen: (kClass: KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val showBottomBar: Boolean
        get() = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.goTo, ::navigate)
            // Results posted under this key for the diagnosticStart destination reach
            // viewModel.onWifiActivationResult, which closes the loop after a FixWifi route.
            observeNavigationResult(
                "x-DiagnosticStartFragment-wifi-activation-result",
                R.id.diagnosticStart,
                viewModel::onWifiActivationResult
            )
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.diagnostic_start_title)

            // Binding is cached on the container view, bound through reflection on first use
            val container = containerView
            // as? yields null both when the tag is unset and when it holds another type, and
            // either case falls through to the reflective bind; invoke takes null as its receiver
            // because bind is static.
            val binding = container.getTag(R.id.view_binding) as? DiagnosticStartFragmentBinding
                ?: (DiagnosticStartFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, container) as DiagnosticStartFragmentBinding)
                    .also { container.setTag(R.id.view_binding, it) }

            DiagnosticStartViewHolder(container, lifecycleOwner, viewModel)
        }
    }

    private fun navigate(route: DiagnosticStartRoute) {
        // The when covers every case of the sealed interface, so a new route fails to compile
        // until it gets a direction; FixWifi also passes this screen's title string to the
        // activation screen.
        val direction = when (route) {
            is DiagnosticStartRoute.FixWifi ->
                DiagnosticStartFragmentDirections.actionToWifiActivation(
                    route.boxId,
                    requireContext().getString(R.string.diagnostic_start_title),
                    route.state,
                )
            is DiagnosticStartRoute.Diagnostic ->
                DiagnosticStartFragmentDirections.actionStartToDiagnosticProcessing(
                    route.boxId
                )
            DiagnosticStartRoute.WanDown ->
                DiagnosticStartFragmentDirections.actionStartToWanDown()
        }
        navigateSafe(direction)
    }
}
