/*
 * Shows the devices attached to one equipment. The title is built from that equipment, and a view
 * holder binds the rows around the fragment's view model. The view model is polled while the
 * fragment runs. Each device it emits through navigateToDevice opens that device's details, using
 * the view model's box.
 */
package networkapp.presentation.home.details.device.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import kotlin.reflect.KClass
import networkapp.presentation.home.details.device.mapper.EquipmentToConnectedDevicesTitleMapper
import networkapp.presentation.home.details.device.viewmodel.EquipmentDeviceListViewModel

/**
 * The devices connected to one equipment (the server or a repeater), opened from its details screen.
 */
@AndroidEntryPoint
class EquipmentDeviceListFragment : Hilt_EquipmentDeviceListFragment() {

    private val viewModel: EquipmentDeviceListViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.equipment_connected_devices

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // The mapper's result is resolved against the container's context, then turned into a
        // plain String for the toolbar.
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(EquipmentToConnectedDevicesTitleMapper()(viewModel.equipment).toString(containerView.context).toString())
            EquipmentDeviceListViewHolder(containerView, lifecycleOwner, viewModel)
        }
        initializer.fragment {
            polling(viewModel)
            observe(viewModel.navigateToDevice) { device ->
                navigateSafe(BoxFeaturesDirections.actionGlobalDeviceDetail(viewModel.boxId, device.id, device.lanInterface))
            }
        }
    }
}
