/*
 * Wires the support contact screen: the constructor binds the given root view, caches the binding
 * on it, and forwards contact button presses to the view model.
 */
package networkapp.presentation.network.diagnostic.station.contact.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SupportContactFragmentBinding

import networkapp.presentation.network.diagnostic.station.contact.viewmodel.SupportContactViewModel

class SupportContactViewHolder(
    override val containerView: View,
    viewModel: SupportContactViewModel
) : LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? SupportContactFragmentBinding
            ?: (SupportContactFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SupportContactFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        // A view keeps only one click listener, so creating a second holder for the same view
        // replaces this listener instead of adding another.
        binding.contactButton.setOnClickListener { viewModel.onContactButtonClicked() }
    }
}
