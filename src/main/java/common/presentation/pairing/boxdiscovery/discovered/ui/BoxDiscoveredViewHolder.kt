/*
 * Connects the box-discovered screen to its view model. The validate button forwards clicks, and
 * box-type updates are drawn by BoxTypeObserver while the lifecycle owner is active.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.pairing.boxdiscovery.discovered.viewmodel.BoxDiscoveredViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer

class BoxDiscoveredViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: BoxDiscoveredViewModel,
) : LayoutContainer {
    /**
     * The binding is resolved through the view tag, so this holder and its observer share a single
     * binding instance.
     */
    internal val binding by BoxDiscoveredViewBindingDelegate

    init {
        with(binding) {
            boxDiscoveryValidateButton.setOnClickListener { viewModel.validate() }
        }
        viewModel.boxType.observe(lifecycleOwner, BoxTypeObserver(this))
    }
}
