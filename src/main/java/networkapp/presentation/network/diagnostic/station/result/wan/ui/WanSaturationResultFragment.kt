/*
 * Shows a station WAN saturation diagnostic result and lets the view model drive its navigation.
 * It provides the layout, and screen tracking goes to the view model. When the view model's quit
 * emits, the fragment pops back. The validate button only reports the click to the view model, so
 * closing goes from button to view model to quit to the back stack.
 */
package networkapp.presentation.network.diagnostic.station.result.wan.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultWanFragmentBinding
import networkapp.presentation.network.diagnostic.station.result.wan.viewmodel.WanSaturationResultViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class WanSaturationResultFragment : Hilt_WanSaturationResultFragment() {

    override val fragmentLayout: Int
        get() = R.layout.station_diagnostic_result_wan_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    val viewModel: WanSaturationResultViewModel by viewModels()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each quit emission pops one back stack entry, so the fragment never leaves by
            // itself.
            observe(viewModel.quit) { findNavController().popBackStack() }
        }

        views { _, _ ->
            val containerView = containerView
            // Reuse the binding cached on the container view, or bind and cache it
            val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticResultWanFragmentBinding
                ?: (StationDiagnosticResultWanFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as StationDiagnosticResultWanFragmentBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }

            // The click does not close the screen directly; any exit comes through the quit
            // observer above.
            binding.validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }
        }
    }
}
