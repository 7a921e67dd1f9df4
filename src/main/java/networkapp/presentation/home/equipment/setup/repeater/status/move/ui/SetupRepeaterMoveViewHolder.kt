/*
 * Binds the repeater move layout onto an existing view and wires its button so that a click fires
 * goToDiscover on the given view model. The binding is cached in the view's tag, so a later holder
 * built on the same view reuses it.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.move.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterMoveBinding
import networkapp.presentation.home.equipment.setup.repeater.status.move.viewModel.SetupRepeaterMoveViewModel

class SetupRepeaterMoveViewHolder(
    override val containerView: View,
    viewModel: SetupRepeaterMoveViewModel,
) : LayoutContainer {

    init {
        // Reuse the binding cached in the view tag, or bind the view and cache it
        val binding = containerView.getTag(R.id.view_binding) as? SetupRepeaterMoveBinding
            ?: (SetupRepeaterMoveBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupRepeaterMoveBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

        binding.setupRepeaterMovedButton.setOnClickListener {
            viewModel.goToDiscover.call()
        }
    }
}
