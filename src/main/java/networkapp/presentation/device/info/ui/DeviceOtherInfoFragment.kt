/*
 * Shows a device's other info screen: the fragment passes the devices flow from a view model
 * shared across the box features navigation graph into its own fragment-scoped view model, then
 * builds a view holder bound to that view model and the view lifecycle owner.
 */
package networkapp.presentation.device.info.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.info.viewmodel.DeviceOtherInfoViewModel

@AndroidEntryPoint
class DeviceOtherInfoFragment : Hilt_DeviceOtherInfoFragment() {

    private val viewModel: DeviceOtherInfoViewModel by viewModels()
    /**
     * Scoped to R.id.box_features, so every fragment in that graph gets this same instance.
     */
    private val deviceViewModel: DeviceViewModel by hiltNavGraphViewModels(R.id.box_features)

    override val fragmentLayout = R.layout.device_other_info_fragment
    /**
     * Screen tracking calls go straight to the fragment's own view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Devices are shared by the box features navigation graph
            with(viewModel) {
                setDeviceFlow(deviceViewModel.devicesFlow)
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.other_info)
            // Gets the view lifecycle owner, not the fragment itself.
            DeviceOtherInfoViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
