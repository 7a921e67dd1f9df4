/*
 * Shows the equipment list screen and turns the list view model's routes into navigation. The list
 * view model reads devices from a channel owned by an EquipmentViewModel shared across the
 * box_features navigation graph, so it sees the same device data as other screens in that graph.
 * Each Route it emits goes to navigate, which maps it to a direction and passes it to
 * navigateSafe.
 */
package networkapp.presentation.home.equipment.list.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.HomeDirections

import kotlin.reflect.KClass

import networkapp.presentation.home.common.viewmodel.EquipmentViewModel
import networkapp.presentation.home.equipment.list.model.Route
import networkapp.presentation.home.equipment.list.viewmodel.EquipmentListViewModel

@AndroidEntryPoint
class EquipmentFragment : Hilt_EquipmentFragment() {

    override val fragmentLayout: Int
        get() = R.layout.equipment_fragment
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private val viewModel: EquipmentListViewModel by viewModels()
    /**
     * Scoped to the box_features graph's back stack entry, so this instance outlives the fragment
     * and is shared with any other fragment that asks for the same graph.
     */
    private val equipmentViewModel: EquipmentViewModel by hiltNavGraphViewModels(R.id.box_features)
    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // The channel is handed over before routes are observed.
            viewModel.setEquipmentChannel(this@EquipmentFragment.equipmentViewModel.devicesChannel)
            viewModel.route.observe(this@EquipmentFragment::navigate)
        }
        initializer.views { _, lifecycleOwner ->
            EquipmentViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun navigate(route: Route) {
        // Used as an expression without else, so every Route subtype must have a branch here; a
        // new subtype will not compile until it is mapped.
        val direction = when (route) {
            is Route.Details.Phone -> HomeDirections.ActionToPhone(
                route.boxId,
                route.equipment
            )
            is Route.Details.Player -> HomeDirections.ActionToPlayerDetail(
                route.boxId,
                route.equipment.id.toInt(),
                route.equipment
            )
            is Route.Details.Repeater -> HomeDirections.ActionToRepeaterDetail(
                route.boxId,
                route.equipment.id,
                route.equipment
            )
            // The server's own id is passed as the box id
            is Route.Details.Server -> HomeDirections.ActionToServerDetail(
                route.equipment.id,
                route.equipment
            )
            is Route.Details.Camera -> HomeDirections.ActionToCameraDetail(
                route.boxId,
                route.equipment.id,
                route.equipment
            )
            is Route.AddDevice -> EquipmentFragmentDirections.actionEquipmentFragmentToSetup(route.boxId)
        }
        navigateSafe(direction)
    }
}
