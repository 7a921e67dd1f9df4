/*
 * Wires the password reset screen's button to its view model, so that a click calls onSubmit. The
 * view binding is read from a tag on the container view, or created and stored there, so later
 * holders on the same view reuse it.
 */
package common.presentation.pairing.password.reset.ui

import android.view.View
import common.presentation.pairing.password.reset.viewmodel.PasswordResetViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordResetFragmentBinding

class PasswordResetViewHolder(
	override val containerView: View,
	viewModel: PasswordResetViewModel,
) : LayoutContainer {

	init {
		// Reuse the binding cached on the view, or bind and cache it
		val binding = containerView.getTag(R.id.view_binding) as? PasswordResetFragmentBinding
			?: PasswordResetFragmentBinding.bind(containerView).also {
				containerView.setTag(R.id.view_binding, it)
			}
		// Setting a listener replaces any earlier one, so only the latest view model receives
		// clicks.
		binding.passwordResetButton.setOnClickListener { viewModel.onSubmit() }
	}
}
