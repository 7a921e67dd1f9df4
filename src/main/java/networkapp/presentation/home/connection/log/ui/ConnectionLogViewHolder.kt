/*
 * Feeds the connection-log screen's list from the view model. Each emitted connection log is
 * mapped to UI items and submitted to a single adapter, and the observation is tied to the given
 * lifecycle owner. The adapter is created once per holder and attached to the bound list during
 * construction.
 */
package networkapp.presentation.home.connection.log.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.ConnectionLogFragmentBinding
import networkapp.presentation.home.connection.log.mapper.ConnectionLogToUi
import networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel

class ConnectionLogViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ConnectionLogViewModel
) : LayoutContainer {
    private val binding by viewBinding<ConnectionLogFragmentBinding>()
    val logAdapter = ConnectionLogAdapter(null, null)

    init {
        // Each emission builds a fresh mapper from the current context and submits only the mapped
        // items list, so every update replaces the whole list.
        viewModel.connectionLog.observe(lifecycleOwner) { log ->
            logAdapter.submitList(ConnectionLogToUi(requireContext()).invoke(log).items)
        }
        with(binding.list) {
            adapter = logAdapter
            // The HEADER view type's ordinal is passed here, so reordering the ViewType enum
            // changes the value this decoration receives.
            addDividerDecoration(AbstractListItem.ViewType.HEADER.ordinal)
        }
    }
}
