/*
 * Wires the receiver-not-found layout to its view model. On construction it obtains the view
 * binding for containerView and routes settings-button clicks to the view model.
 */
package networkapp.presentation.remote.notfound.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteReceiverNotFoundFragmentBinding
import networkapp.presentation.remote.notfound.viewmodel.RemoteReceiverNotFoundViewModel

class RemoteReceiverNotFoundViewHolder(
    override val containerView: View,
    viewModel: RemoteReceiverNotFoundViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? RemoteReceiverNotFoundFragmentBinding
            ?: (RemoteReceiverNotFoundFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as RemoteReceiverNotFoundFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        with(binding) {
            // The listener captures the constructor's viewModel; no field keeps it.
            settingsButton.setOnClickListener { viewModel.onSettingsButtonClicked() }
        }
    }
}
