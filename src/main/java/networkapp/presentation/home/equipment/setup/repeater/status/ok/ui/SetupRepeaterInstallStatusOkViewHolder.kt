/*
 * Binds the repeater install-ok layout onto an existing view and wires its continue button to fire
 * goToDiscover on the given view model. The binding is cached in the view's tag, so another holder
 * built on the same view skips binding.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterInstallOkBinding
import networkapp.presentation.home.equipment.setup.repeater.status.ok.viewModel.SetupRepeaterOkViewModel

class SetupRepeaterInstallStatusOkViewHolder(
    override val containerView: View,
    viewModel: SetupRepeaterOkViewModel,
) : LayoutContainer {

    init {
        // Reuse the binding cached in the view tag, or bind the view and cache it
        val binding = containerView.getTag(R.id.view_binding) as? SetupRepeaterInstallOkBinding
            ?: (SetupRepeaterInstallOkBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupRepeaterInstallOkBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

        binding.setupRepeaterInstallOkContinue.setOnClickListener {
            viewModel.goToDiscover.call()
        }
    }
}
