/*
 * Binds the support screen's root view so that taps on its contact-support control reach the view
 * model. All wiring happens once, in the constructor, and the only state kept is the binding
 * stored in the view's tag.
 */
package networkapp.presentation.more.support.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SupportFragmentBinding

import networkapp.presentation.more.support.viewmodel.SupportViewModel

class SupportViewHolder(
    override val containerView: View,
    viewModel: SupportViewModel
) : LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? SupportFragmentBinding
            ?: (SupportFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SupportFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        // The listener only forwards the tap, and the view model decides what the tap leads to.
        binding.contactSupport.setOnClickListener {
            viewModel.onContactSupportButtonClicked()
        }
    }
}
