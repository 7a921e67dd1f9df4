/*
 * Connects the station diagnostic start layout to its view model. A tap on the start button asks
 * the view model to begin the check, and the view model's checkingState drives that same button's
 * loading indicator. Data flows one way: clicks go to the view model, and status comes back
 * through LiveData tied to the owner's lifecycle.
 */
package networkapp.presentation.network.diagnostic.station.start.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticStartFragmentBinding
import networkapp.presentation.network.diagnostic.station.start.viewmodel.StationDiagnosticStartViewModel

class StationDiagnosticStartViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: StationDiagnosticStartViewModel
) : LayoutContainer {

    /**
     * The tag under R.id.view_binding holds one binding per view, and bind(View) is called
     * reflectively only when that tag is empty or holds another type.
     */
    init {
        // Reuse the binding cached on the view, or bind it and cache it
        val vb = containerView.getTag(R.id.view_binding) as? StationDiagnosticStartFragmentBinding
            ?: (StationDiagnosticStartFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as StationDiagnosticStartFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        vb.diagnosticStartButton.setOnClickListener { viewModel.onStartDiagnosticButtonClicked() }
        // Only RequestStatus.Loading shows the spinner; every other status hides it again. Because
        // the observer is bound to owner, updates pause while it is inactive and stop when it is
        // destroyed.
        viewModel.checkingState.observe(owner) { requestStatus ->
            vb.diagnosticStartButton.setLoading(requestStatus == RequestStatus.Loading)
        }
    }
}
