/*
 * Screen listing the devices of one profile on one box, both identified by navigation arguments.
 * The fragment wires its view model to small helpers. Polling is attached at fragment level, while
 * the device list, the edit-request stream, the toolbar and the view holder are bound once the
 * view exists. Tapping Modify calls viewModel.onEditClicked, and the request it emits is observed
 * and turned into navigation.
 */
package networkapp.presentation.profile.devices.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.common.menu.ui.ModifyMenuProvider
import networkapp.presentation.profile.devices.viewmodel.ProfileDeviceListViewModel

internal class ProfileDeviceListFragment : Hilt_ProfileDeviceListFragment() {
    override val fragmentLayout: Int get() = R.layout.profile_device_list_fragment
    override val setCurrentScreen: (KClass<*>) -> Unit get() = viewModel::setCurrentScreen

    /**
     * Internal so that EditDevicesNavigator can reuse boxId and profileId.
     */
    internal val args by navArgs<ProfileDeviceListFragmentArgs>()
    private val viewModel by viewModels<ProfileDeviceListViewModel>()

    // MenuProvider
    internal val menuProvider: ModifyMenuProvider by lazy { ModifyMenuProvider(R.menu.modify, onMenuAction = viewModel::onEditClicked) }

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            polling(viewModel)
        }
        initializer.views { _, lifecycleOwner ->
            // Both observers are tied to the view's lifecycle owner, so they stop when the view is
            // destroyed. An empty device list hides the Modify menu item.
            viewModel.profileDevices.observe(lifecycleOwner, ModifyVisibilityObserver(this@ProfileDeviceListFragment))
            viewModel.requestEditDevices.observe(lifecycleOwner, EditDevicesNavigator(this@ProfileDeviceListFragment))

            // The toolbar receives the same menu provider that ModifyVisibilityObserver updates.
            toolbar(block = ToolbarConfigurer(this@ProfileDeviceListFragment))
            ProfileDeviceListViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
