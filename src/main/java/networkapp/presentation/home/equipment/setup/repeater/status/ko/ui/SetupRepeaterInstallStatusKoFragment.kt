/*
 * Shows the repeater-install failure screen and turns the view model's navigation routes into
 * navigation actions. The view model is scoped to this fragment and is shared with the view holder
 * built in the views initializer. Route values from navigateTo are mapped one by one to directions
 * and then passed to navigateSafe. Quit requests are handed to the view model, and quit
 * confirmation opens the shared repeater quit dialog.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections.ActionGlobalRouter
import javax.inject.Inject
import kotlin.reflect.KClass
import networkapp.presentation.home.equipment.setup.repeater.common.ui.SetupRepeaterQuitConfirmation
import networkapp.presentation.home.equipment.setup.repeater.status.ko.viewModel.SetupRepeaterKoViewModel

@AndroidEntryPoint
class SetupRepeaterInstallStatusKoFragment : Hilt_SetupRepeaterInstallStatusKoFragment() {

    private val viewModel: SetupRepeaterKoViewModel by viewModels()

    /**
     * Hilt injects this; it is the destination used for the Quit route.
     */
    @Inject
    lateinit var endDirection: ActionGlobalRouter

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun canQuit() = false

    override val fragmentLayout = R.layout.setup_repeater_install_ko

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each route emitted by navigateTo is sent to navigate, which picks the matching
            // directions.
            observe(viewModel.navigateTo, ::navigate)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.setup_repeater_install)
            // The view holder gets the same view model instance that the fragment observes.
            SetupRepeaterInstallStatusKoViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }

    override fun quit() {
        viewModel.onQuit()
    }

    override fun showQuitConfirmation(action: () -> Unit) {
        // The dialog is handed the action; the fragment does not run it directly.
        SetupRepeaterQuitConfirmation(this, action).show()
    }

    private fun navigate(route: SetupRepeaterKoViewModel.Route) {
        // The when is used as an expression, so it must cover every Route case. A new case will
        // not compile until it is mapped here.
        navigateSafe(
            when (route) {
                is SetupRepeaterKoViewModel.Route.Move -> SetupRepeaterInstallStatusKoFragmentDirections
                    .actionStatusKoToMove(boxId = route.boxId, deviceId = route.deviceId)

                SetupRepeaterKoViewModel.Route.Advice -> ActionOnlyNavDirections(R.id.actionStatusKoToAdvice)
                SetupRepeaterKoViewModel.Route.Quit -> endDirection
            }
        )
    }
}
