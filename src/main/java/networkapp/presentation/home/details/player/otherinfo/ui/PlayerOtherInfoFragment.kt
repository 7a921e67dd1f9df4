/*
 * Shows the player's "other info" screen. In initialize, the fragment sets the toolbar title,
 * hands the view to a view holder that fills the list, and ties the list's loading and error
 * display to the view model's request status. All screen state comes from the Hilt-provided
 * PlayerOtherInfoViewModel.
 */
package networkapp.presentation.home.details.player.otherinfo.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.player.otherinfo.viewmodel.PlayerOtherInfoViewModel

@AndroidEntryPoint
class PlayerOtherInfoFragment : Hilt_PlayerOtherInfoFragment() {

    private val viewModel: PlayerOtherInfoViewModel by viewModels()
    /**
     * Passes the view model's own method reference, so screen tracking goes through the view
     * model.
     */
    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.views { _, viewLifecycleOwner ->
            toolbarTitle(R.string.other_info)
            // Built for its side effects only: its init sets up the list and starts observing the
            // player.
            PlayerOtherInfoViewHolder(containerView, viewLifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.equipmentOtherInfoList).apply {
                // The list's loading and error states follow requestStatus. Retry refreshes.
                request(viewModel.requestStatus, onRetry = viewModel::refresh)
            }
        }
    }

    /**
     * Must contain equipmentOtherInfoList, since both the view holder's binding and the loading
     * setup look up that view.
     */
    override val fragmentLayout: Int = R.layout.other_info_fragment
}
