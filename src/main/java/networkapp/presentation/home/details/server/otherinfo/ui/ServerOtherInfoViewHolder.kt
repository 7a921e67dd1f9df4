/*
 * Shows a server's extra details as a list: construction installs the adapter and divider
 * decoration, then observes the view model's server LiveData, mapping each emitted server to list
 * items and submitting them to the adapter while lifecycleOwner is active.
 */
package networkapp.presentation.home.details.server.otherinfo.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.OtherInfoFragmentBinding
import networkapp.presentation.home.details.common.ui.OtherInfoAdapter
import networkapp.presentation.home.details.server.otherinfo.mapper.ServerToOtherInfoUi
import networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel

class ServerOtherInfoViewHolder(
    override val containerView: View, lifecycleOwner: LifecycleOwner, viewModel: ServerOtherInfoViewModel
) : LayoutContainer {

    private val binding by viewBinding<OtherInfoFragmentBinding>()

    init {
        binding.equipmentOtherInfoList.apply {
            adapter = OtherInfoAdapter()
            // Dividers are set up with the section-header view type, and the !! makes construction
            // throw if the divider drawable cannot be loaded.
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
                ).also { it.setDrawable(context.getDrawable(R.drawable.list_divider)!!) })
        }

        // The cast holds because the init block set this adapter just above, and the mapper is
        // rebuilt with the current context on every emission.
        viewModel.server.observe(lifecycleOwner) { server ->
            val otherInfoUis = ServerToOtherInfoUi(requireContext()).invoke(server)
            (binding.equipmentOtherInfoList.adapter as OtherInfoAdapter).submitList(otherInfoUis)
        }
    }
}
