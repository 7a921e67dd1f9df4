/*
 * Binds the box-timeout screen's view to its view model. It hides the wake button when the view
 * model says waking is impossible, and forwards wake, quit and support clicks to the view model,
 * which picks the resulting route. Observation and listeners are set up in init, so build the
 * holder only after the view is inflated, with a live lifecycle owner.
 */
package common.presentation.start.timeout.ui

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import common.presentation.start.timeout.viewmodel.BoxTimeoutViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.BoxTimeoutFragmentBinding

class BoxTimeoutViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: BoxTimeoutViewModel
) : LayoutContainer {

    private val binding: BoxTimeoutFragmentBinding by viewBinding()

    init {
        viewModel.canWakeUp.observe(lifecycleOwner, ::onCanWakeUp)

        binding.apply {
            awakeButton.setOnClickListener { viewModel.onAwakeBoxClicked() }
            quitButton.setOnClickListener {
                viewModel.onQuitClicked()
            }
            supportButton.setOnClickListener {
                viewModel.onSupportButtonClicked()
            }
        }
    }

    private fun onCanWakeUp(canWakeUp: Boolean) {
        // Gone rather than invisible, so the button takes no layout space when waking is
        // unavailable.
        binding.awakeButton.isGone = !canWakeUp
    }
}
