/*
 * Hosts the repeater discovery step of the setup flow: it shows the discover layout with an
 * install toolbar title and turns each route emitted on the view model's navigate stream into one
 * navigation action. Box and device ids come from the navigation arguments and are forwarded to
 * the signal-strength and failure screens. Quitting and screen tracking are handed to the view
 * model.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.discover.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import kotlin.reflect.KClass
import networkapp.presentation.home.equipment.setup.repeater.common.ui.SetupRepeaterQuitConfirmation
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.status.discover.viewmodel.SetupRepeaterDiscoverViewModel

@AndroidEntryPoint
class SetupRepeaterDiscoverFragment : Hilt_SetupRepeaterDiscoverFragment() {

    private val viewModel: SetupRepeaterDiscoverViewModel by viewModels()
    private val args: SetupRepeaterDiscoverFragmentArgs by navArgs()
    /**
     * Must be assigned before the view model emits Route.Quit, because it is lateinit and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var endDirection: StartUpDirections.ActionGlobalRouter

    /**
     * Gives the supertype a bound reference to the view model's method, so screen reports go
     * through the view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun canQuit() = false

    override fun quit() = viewModel.onQuit()

    override fun showQuitConfirmation(onQuitConfirmed: () -> Unit) =
        SetupRepeaterQuitConfirmation(this, onQuitConfirmed).show()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // The when covers all three routes, so a new route in the view model needs a branch
            // here. SignalStrength passes the measured strength along with both ids, and Timeout
            // opens the KO screen marked FAILED.
            observe(viewModel.navigate) { route ->
                navigateSafe(
                    when (route) {
                        SetupRepeaterDiscoverViewModel.Route.Quit -> endDirection
                        is SetupRepeaterDiscoverViewModel.Route.SignalStrength -> {
                            SetupRepeaterDiscoverFragmentDirections.ActionRepeaterDiscoverToStrength(
                                route.strength,
                                args.boxId,
                                args.deviceId
                            )
                        }
                        SetupRepeaterDiscoverViewModel.Route.Timeout -> {
                            SetupRepeaterDiscoverFragmentDirections.ActionRepeaterDiscoverStatusKo(
                                args.boxId,
                                args.deviceId,
                                AppendedDeviceStatus.FAILED
                            )
                        }
                    }
                )
            }
        }

        initializer.views { _, _ ->
            toolbarTitle(R.string.setup_repeater_install)
        }
    }

    override val fragmentLayout: Int = R.layout.setup_repeater_discover
}
