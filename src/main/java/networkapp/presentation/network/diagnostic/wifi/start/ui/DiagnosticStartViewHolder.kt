/*
 * Binds the Wi-Fi diagnostic start layout to its view model. A tap on the start button calls
 * startDiagnostic, and checkingState, observed for the owner's lifecycle, switches that button's
 * loading state on and off. User input goes to the view model, and status comes back only through
 * LiveData.
 */
package networkapp.presentation.network.diagnostic.wifi.start.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticStartFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.start.viewmodel.DiagnosticStartViewModel

class DiagnosticStartViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: DiagnosticStartViewModel
) : LayoutContainer {

    /**
     * One binding is cached per view under R.id.view_binding, so the reflective bind(View) call
     * runs only when the tag is empty or holds another type.
     */
    init {
        // Reuse the binding cached on the view, or bind it and cache it
        val vb = containerView.getTag(R.id.view_binding) as? DiagnosticStartFragmentBinding
            ?: (DiagnosticStartFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as DiagnosticStartFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        vb.diagnosticStartButton.setOnClickListener { viewModel.startDiagnostic() }
        // The spinner shows only while the status is RequestStatus.Loading, and any other status
        // clears it. Updates stop once owner is destroyed.
        viewModel.checkingState.observe(owner) { requestStatus ->
            vb.diagnosticStartButton.setLoading(requestStatus == RequestStatus.Loading)
        }
    }
}
