/*
 * Hosts the forced-band information screen and ties its view model to navigation, content loading
 * and quitting. initialize observes the route and, on Done, navigates to the enable-bands screen
 * with the box id. The views block sets the toolbar title, builds ForceWifiBandInfoViewHolder and
 * binds the loading container to requestStatus with retry. canQuit returns the view model's
 * isTimeout result, and a quit attempt goes to onAskQuit.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.pairing.forceband.waiting.viewmodel.ForceWifiBandInfoViewModel
import networkapp.presentation.device.pairing.forceband.waiting.viewmodel.ForceWifiBandInfoViewModel.Route

@AndroidEntryPoint
internal class ForceWifiBandInfoFragment :
    Hilt_ForceWifiBandInfoFragment() {

    val viewModel: ForceWifiBandInfoViewModel by viewModels()

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    override val fragmentLayout: Int
        get() = R.layout.force_wifi_band_info

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        with(builder) {
            fragment {
                observe(viewModel.route) {
                    when (it) {
                        is Route.Done -> {
                            navigateSafe(
                                ForceWifiBandInfoFragmentDirections.ActionForceWifiWaitingToEnableBands(
                                    boxId = it.boxId,
                                ),
                            )
                        }
                    }
                }
            }
            views { _, lifecycleOwner ->
                toolbarTitle(R.string.force_wifi_band_24_start_header)
                // The holder is built for its setup work, and no reference to it is kept.
                ForceWifiBandInfoViewHolder(containerView, lifecycleOwner, viewModel)
                ContentLoadingInit(fragment, R.id.content).apply {
                    request(viewModel.requestStatus, onRetry = viewModel::retry)
                }
            }
        }
    }

    override fun showQuitConfirmation(onConfirmed: () -> Unit) {
        // onConfirmed is never called here, so the view model decides what follows the quit
        // request.
        viewModel.onAskQuit()
    }

    override fun canQuit(): Boolean {
        return viewModel.isTimeout()
    }
}
