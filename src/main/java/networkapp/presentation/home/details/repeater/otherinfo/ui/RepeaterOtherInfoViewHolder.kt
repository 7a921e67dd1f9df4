/*
 * Shows a repeater's other-info list. On construction it installs a list adapter and a divider
 * decoration once. It then observes the view model's repeater LiveData and, on each value, maps
 * the repeater to list rows and submits them to that adapter.
 */
package networkapp.presentation.home.details.repeater.otherinfo.ui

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
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.otherinfo.mapper.RepeaterToOtherInfoUi
import networkapp.presentation.home.details.repeater.otherinfo.viewmodel.RepeaterOtherInfoViewModel

class RepeaterOtherInfoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: RepeaterOtherInfoViewModel
) : LayoutContainer {

    private val binding by viewBinding<OtherInfoFragmentBinding>()

    init {
        // onRepeater casts the list's adapter back to OtherInfoAdapter, so setting a different
        // adapter type elsewhere would throw a ClassCastException.
        OtherInfoAdapter().also {
            binding.equipmentOtherInfoList.adapter = it
            binding.equipmentOtherInfoList.addItemDecoration(
                DividerItemDecorationSpacing(
                    binding.equipmentOtherInfoList.context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
                ).apply {
                    // The !! throws a NullPointerException if the divider drawable cannot be
                    // resolved from this context.
                    setDrawable(binding.equipmentOtherInfoList.context.getDrawable(R.drawable.list_divider)!!)
                }
            )
        }

        // Delivery follows lifecycleOwner's state, and the view model already holds a value from
        // its init. The first list is therefore submitted once the owner becomes active.
        viewModel.repeater.observe(lifecycleOwner, ::onRepeater)
    }

    private fun onRepeater(repeater: Repeater) {
        // A new mapper is built for each emission, using the context available at that moment.
        val mapper = RepeaterToOtherInfoUi(requireContext())
        val list = mapper(repeater)
        (binding.equipmentOtherInfoList.adapter as OtherInfoAdapter).submitList(list)
    }
}
