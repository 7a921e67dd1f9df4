/*
 * Binds the "other info" layout for a player. On construction it gives the list an
 * OtherInfoAdapter and a divider. It then observes the view model's player, and on each update it
 * maps the details to rows and submits them. Updates follow the lifecycle owner it is given.
 */
package networkapp.presentation.home.details.player.otherinfo.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.OtherInfoFragmentBinding
import networkapp.presentation.home.details.common.ui.OtherInfoAdapter
import networkapp.presentation.home.details.player.details.model.Player
import networkapp.presentation.home.details.player.otherinfo.mapper.PlayerToOtherInfoUi
import networkapp.presentation.home.details.player.otherinfo.viewmodel.PlayerOtherInfoViewModel

class PlayerOtherInfoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PlayerOtherInfoViewModel
) : LayoutContainer {

    private val binding by viewBinding<OtherInfoFragmentBinding>()

    init {
        binding.apply {
            equipmentOtherInfoList.apply {
                // onPlayer casts the adapter back to OtherInfoAdapter, so replacing it with
                // another type would make that cast throw.
                adapter = OtherInfoAdapter()
                addItemDecoration(
                    DividerItemDecorationSpacing(context, null).apply {
                        setDrawable(
                            context.getDrawable(R.drawable.list_divider)!!
                        )
                    }
                )
            }
        }

        // Observation is tied to lifecycleOwner; the fragment passes its view lifecycle owner
        // here.
        viewModel.player.observe(lifecycleOwner, ::onPlayer)
    }

    /**
     * Builds a fresh mapper from the view's context on each update and submits the rows, in the
     * mapper's order, as the adapter's new list.
     */
    private fun onPlayer(player: Player.Details) {
        (binding.equipmentOtherInfoList.adapter as OtherInfoAdapter).submitList(
            PlayerToOtherInfoUi(requireContext())(
                player
            )
        )
    }
}
