/*
 * Hosts the DHCP IP range editing screen: the view model holds the state, and the view holder
 * binds the layout and sticky button to it. The fragment only wires these together and closes the
 * screen when the view model emits on quit. The view model's request status drives a blocking
 * loading state over the app bar and sticky button.
 */
package networkapp.presentation.network.lan.dhcp.iprange.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel

@AndroidEntryPoint
class DhcpIpRangeFragment : Hilt_DhcpIpRangeFragment() {

    private val args: DhcpIpRangeFragmentArgs by navArgs()

    private val viewModel: DhcpIpRangeViewModel by viewModels()

    /**
     * Quitting is refused only while canValidate holds true; false or a not-yet-set null value
     * both let the screen close.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    override val fragmentLayout: Int
        get() = R.layout.dhcp_ip_range_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // The saved range is sent back under the caller's result key, then the screen closes.
            observe(viewModel.quit) { setNavigationResult(args.resultKey, it); dismiss() }
        }
        initializer.views { _, lifecycleOwner ->
            DhcpIpRangeViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)
            with(ContentLoadingInit(fragment, R.id.appBarCoordinatorLayout, R.id.appBarCoordinatorLayout, R.id.sticky_button)) {
                blockingRequest(viewModel.requestStatus)
            }
        }
    }
}
