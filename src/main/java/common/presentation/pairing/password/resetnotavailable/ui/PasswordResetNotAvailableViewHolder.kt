/*
 * Hooks the "reset not available" screen's single button to exit on its view model. It caches the
 * binding as a view tag, so that building another holder for the same view skips binding and
 * reuses the stored one.
 */
package common.presentation.pairing.password.resetnotavailable.ui

import android.view.View
import common.presentation.pairing.password.resetnotavailable.viewmodel.PasswordResetNotAvailableViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordResetNotAvailableFragmentBinding

class PasswordResetNotAvailableViewHolder(
	override val containerView: View,
	viewModel: PasswordResetNotAvailableViewModel,
) : LayoutContainer {

	init {
		// Reuse the binding cached on the view, or bind and cache it
		val binding = containerView.getTag(R.id.view_binding) as? PasswordResetNotAvailableFragmentBinding
			?: PasswordResetNotAvailableFragmentBinding.bind(containerView).also {
				containerView.setTag(R.id.view_binding, it)
			}
		// The lambda keeps a reference to viewModel for as long as the view holds this listener.
		binding.passwordResetNotAvailableButton.setOnClickListener { viewModel.exit() }
	}
}
