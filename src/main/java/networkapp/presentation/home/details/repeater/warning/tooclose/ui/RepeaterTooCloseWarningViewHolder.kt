/*
 * Binds the too-close warning screen's advice and close buttons, and each click publishes a route
 * through the view model's navigate value.
 */
package networkapp.presentation.home.details.repeater.warning.tooclose.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RepeaterWarningTooCloseFragmentBinding
import networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel

class RepeaterTooCloseWarningViewHolder(
    override val containerView: View,
    viewModel: RepeaterTooCloseWarningViewModel
) : LayoutContainer {
    /**
     * The binding is reused from the view's tag, and it is created and cached only when the tag
     * holds none.
     */
    init {
        (containerView.getTag(R.id.view_binding) as? RepeaterWarningTooCloseFragmentBinding ?: RepeaterWarningTooCloseFragmentBinding.bind(containerView).also {
            containerView.setTag(R.id.view_binding, it)
        }).apply {
            // Each button writes its route straight into navigate, so a later click overwrites
            // any route not yet consumed.
            repeaterWarningAdviceButton.setOnClickListener {
                viewModel.navigate.value = RepeaterTooCloseWarningViewModel.Route.ADVICE
            }
            // The close button only sets QUIT, and this holder never dismisses the screen itself.
            repeaterWarningCloseButton.setOnClickListener {
                viewModel.navigate.value = RepeaterTooCloseWarningViewModel.Route.QUIT
            }
        }
    }
}
