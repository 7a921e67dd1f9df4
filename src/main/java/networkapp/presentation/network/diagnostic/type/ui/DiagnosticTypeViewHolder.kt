/*
 * Connects the diagnostic-type screen's two buttons to the view model. The binding is looked up
 * from the container view's tag, or created and stored there. Each click calls the matching view
 * model method, which then posts a navigation route.
 */
package networkapp.presentation.network.diagnostic.type.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticTypeFragmentBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.diagnostic.type.viewmodel.DiagnosticTypeViewModel

class DiagnosticTypeViewHolder(
    override val containerView: View,
    viewModel: DiagnosticTypeViewModel,
) : LayoutContainer {

    // Binding is cached in the container view's tag, created through the generated static bind(View)
    private val binding: DiagnosticTypeFragmentBinding by ReadOnlyProperty { thisRef: LayoutContainer, _ ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${DiagnosticTypeFragmentBinding::class.java} bindings for a null view"
            )
        (view.getTag(R.id.view_binding) as? DiagnosticTypeFragmentBinding)
            ?: (DiagnosticTypeFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as DiagnosticTypeFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    /**
     * Listeners are set once, at construction. The first read of binding creates it and stores it
     * in the tag, so the second read reuses that same instance instead of binding again.
     */
    init {
        // The view model answers this click by posting a WifiDiagnostic route for the current box.
        binding.wifiDiag.setOnClickListener {
            viewModel.onWifiDiagnosticClicked()
        }
        // The view model answers this click by posting a StationDiagnostic route.
        binding.stationDiag.setOnClickListener {
            viewModel.onStationDiagnosticClicked()
        }
    }
}
