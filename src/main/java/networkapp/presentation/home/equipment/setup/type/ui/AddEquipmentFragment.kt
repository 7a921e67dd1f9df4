/*
 * Shows the equipment-type choice screen without the bottom bar. It inflates the layout and hands
 * the view setup to AddEquipmentViewHolder, which forwards row clicks to the view model. The
 * fragment observes the view model's navigation routes and turns each one into a navigation action
 * that carries the box id. A repeater route leads to repeater setup, and a phone route leads to
 * phone addition.
 */
package networkapp.presentation.home.equipment.setup.type.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import networkapp.presentation.home.equipment.setup.type.viewmodel.AddEquipmentViewModel

@AndroidEntryPoint
class AddEquipmentFragment : Hilt_AddEquipmentFragment() {

    private val viewModel by viewModels<AddEquipmentViewModel>()

    /**
     * The getter returns a reference bound to this fragment's view model, so reading the property
     * yields that view model's setCurrentScreen.
     */
    override val setCurrentScreen get() = viewModel::setCurrentScreen
    override val showBottomBar = false

    override val fragmentLayout = R.layout.equipment_add_fragment

    override fun initialize(initializer: Initializer, savedStateBundle: Bundle?) {
        initializer.fragment {
            // Each route is delivered once, to the fragment's own observer.
            observe(viewModel.navigateTo, ::navigate)
        }
        initializer.views { _, _ ->
            AddEquipmentViewHolder(
                containerView = containerView,
                viewModel = viewModel
            )
        }
    }

    /**
     * Both branches pass route.boxId unchanged as the action's boxId argument.
     */
    private fun navigate(route: AddEquipmentViewModel.Route) {
        when (route) {
            is AddEquipmentViewModel.Route.Repeater -> navigateSafe(
                AddEquipmentFragmentDirections
                    .ActionAddEquipmentChoiceToSetupRepeater(route.boxId)
            )
            is AddEquipmentViewModel.Route.Phone -> navigateSafe(
                AddEquipmentFragmentDirections
                    .ActionEquipmentToAddPhone(route.boxId)
            )
        }
    }
}
