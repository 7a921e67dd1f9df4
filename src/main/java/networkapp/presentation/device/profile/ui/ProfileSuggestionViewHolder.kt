/*
 * Wires the buttons of a profile suggestion layout to a view model: on construction it gets the
 * layout binding, then attaches listeners that forward validate, dismiss and close taps to the
 * matching view model calls.
 */
package networkapp.presentation.device.profile.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceProfileSuggestionFragmentBinding

import networkapp.presentation.device.profile.viewmodel.ProfileSuggestionViewModel

class ProfileSuggestionViewHolder(
    override val containerView: View,
    viewModel: ProfileSuggestionViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? DeviceProfileSuggestionFragmentBinding
            ?: DeviceProfileSuggestionFragmentBinding.bind(containerView).also {
                // With the binding cached under this tag, a later holder built on the same view
                // skips bind and reuses this binding.
                containerView.setTag(R.id.view_binding, it)
            }
        binding.apply {
            validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }
            dismissButton.setOnClickListener { viewModel.onDismissButtonClicked() }
            close.setOnClickListener { viewModel.onCloseButtonClicked() }
        }
    }
}
