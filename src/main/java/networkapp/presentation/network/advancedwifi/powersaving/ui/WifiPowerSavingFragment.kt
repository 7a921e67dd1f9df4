/*
 * Hosts the power-saving screen, with the view model owning state and requests. The fragment sets
 * the toolbar title, binds a view holder to the view model, and ties a blocking loading state on
 * the content view to the request status. When the view model's quit event fires, the fragment
 * posts RESULT_OK under the caller-supplied result key and closes.
 */
package networkapp.presentation.network.advancedwifi.powersaving.ui

import android.os.Bundle
import android.app.Activity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import kotlin.reflect.KClass
import networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel

@AndroidEntryPoint
class WifiPowerSavingFragment : Hilt_WifiPowerSavingFragment() {

    private val viewModel: WifiPowerSavingViewModel by viewModels()
    /**
     * Arguments are parsed lazily from the fragment's arguments bundle through
     * WifiPowerSavingFragmentArgs.fromBundle on first access.
     */
    private val args: WifiPowerSavingFragmentArgs by navArgs()

    override val fragmentLayout: Int
        get() = fr.evlevel.network.R.layout.wifi_power_saving_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // The advanced settings screen, listening under args.resultKey, reloads its configuration
            // once this screen closes with RESULT_OK.
            observe(viewModel.quit) {
                // The result is posted before dismiss so it is already stored for the listener
                // when this screen leaves the back stack.
                setNavigationResult(args.resultKey, Activity.RESULT_OK)
                dismiss()
            }
        }

        views { _, lifecycleOwner ->
            toolbarTitle(fr.evlevel.network.R.string.wifi_power_saving_top_title)
            WifiPowerSavingViewHolder(containerView, lifecycleOwner, viewModel)
            // The loading helper targets the view with id content and blocks it while
            // viewModel.requestStatus reports a running request.
            ContentLoadingInit(this.fragment, fr.evlevel.network.R.id.content).run {
                blockingRequest(viewModel.requestStatus)
            }
        }
    }
}
