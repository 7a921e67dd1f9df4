/*
 * Turns each route emitted by ForceWifiBandViewModel into a navigation call on the fragment it was
 * built with. The when expression maps Update to the update action, copying the box and target API
 * version. It maps WaitForceBandStatus to the loading action, copying only the box id.
 */
package networkapp.presentation.device.pairing.forceband.start.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.device.pairing.forceband.start.viewmodel.ForceWifiBandViewModel

class ForceWifiBandRouteNavigator(private val fragment: ForceWifiBandFragment) :
    (ForceWifiBandViewModel.Route) -> Unit {
    override fun invoke(route: ForceWifiBandViewModel.Route) {
        fragment.navigateSafe(
            when (route) {
                is ForceWifiBandViewModel.Route.Update -> {
                    ForceWifiBandFragmentDirections.ForceWifiBandToUpdate(
                        route.box,
                        route.targetApiVersion
                    )
                }
                is ForceWifiBandViewModel.Route.WaitForceBandStatus -> {
                    // Only the box id comes from the route; the band argument is fixed inside the
                    // direction class.
                    ForceWifiBandFragmentDirections.ActionForceBandToForceWifiBandLoadingFragment(
                        route.boxId
                    )
                }
            }
        )
    }
}
