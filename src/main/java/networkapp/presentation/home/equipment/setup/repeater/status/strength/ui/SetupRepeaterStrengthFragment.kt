/*
 * Hosts the repeater signal-strength setup screen, turning the view model's route events into
 * navigation and building a view holder over the inflated layout. The view model emits Route
 * values, and navigate maps each one to NavDirections before passing it to navigateSafe. Quit
 * handling is split in two: showQuitConfirmation shows SetupRepeaterQuitConfirmation with the
 * callback it receives, and quit forwards to viewModel.onQuit.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject
import kotlin.reflect.KClass
import networkapp.presentation.home.equipment.setup.repeater.common.ui.SetupRepeaterQuitConfirmation
import networkapp.presentation.home.equipment.setup.repeater.status.strength.viewModel.SetupRepeaterStrengthViewModel

@AndroidEntryPoint
class SetupRepeaterStrengthFragment : Hilt_SetupRepeaterStrengthFragment() {

    @Inject
    lateinit var endDirection: StartUpDirections.ActionGlobalRouter

    private val viewModel: SetupRepeaterStrengthViewModel by viewModels()

    override fun canQuit(): Boolean = false

    override val fragmentLayout: Int = R.layout.setup_repeater_strength

    /**
     * Gives the base class a function reference to the view model's tracking method, so screen
     * reports reach analytics through the view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Every value emitted on navigateTo is handled by navigate below.
            observe(viewModel.navigateTo, ::navigate)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.setup_repeater_install)
            // The view holder gets the container view, the lifecycle owner and the view model; the
            // fragment keeps no reference to it.
            SetupRepeaterStrengthViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun quit() {
        viewModel.onQuit()
    }

    override fun showQuitConfirmation(quit: () -> Unit) {
        SetupRepeaterQuitConfirmation(this, quit).show()
    }

    private fun navigate(navigation: SetupRepeaterStrengthViewModel.Route) {
        // The when covers every Route: Move carries the box and device ids into the generated
        // action, Done builds a new global router action, and Quit reuses the injected
        // endDirection.
        val directions = when (navigation) {
            is SetupRepeaterStrengthViewModel.Route.Move -> SetupRepeaterStrengthFragmentDirections.actionRepeaterStrengthToMove(
                navigation.boxId,
                navigation.deviceId
            )
            SetupRepeaterStrengthViewModel.Route.Done -> StartUpDirections.actionGlobalRouter()
            SetupRepeaterStrengthViewModel.Route.Quit -> endDirection
        }
        navigateSafe(directions)
    }
}
