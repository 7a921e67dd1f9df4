/*
 * Runs the repeater move screen. The layout is bound by a view holder that shares this fragment's
 * view model. When that view model emits on goToDiscover, the fragment navigates to the discovery
 * screen and passes on the boxId and deviceId it received as navigation arguments.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.move.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.AppBarFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.move.viewModel.SetupRepeaterMoveViewModel

class SetupRepeaterMoveFragment : AppBarFragment() {

    private val viewModel by viewModels<SetupRepeaterMoveViewModel>()

    /**
     * The arguments are read lazily from the fragment's arguments bundle through
     * SetupRepeaterMoveFragmentArgs.fromBundle. A missing or null boxId or deviceId therefore
     * throws only when first accessed, which here is inside the goToDiscover observer.
     */
    private val args: SetupRepeaterMoveFragmentArgs by navArgs()

    override val fragmentLayout = R.layout.setup_repeater_move

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            // Once the move is started, continue with the discovery screen
            observe(viewModel.goToDiscover) {
                navigateSafe(
                    SetupRepeaterMoveFragmentDirections.actionMoveToDiscover(
                        boxId = args.boxId,
                        deviceId = args.deviceId
                    )
                )
            }
        }
        initializer.views { _, _ ->
            SetupRepeaterMoveViewHolder(containerView, viewModel)
        }
    }
}
