/*
 * Hosts a Hilt-injected fragment screen that inflates the install OK layout and binds it to a
 * fragment-scoped view model through a view holder. When the view model's discover event fires, it
 * navigates to the discover destination, forwarding the box and device ids it received as
 * navigation arguments. Quit requests open a confirmation dialog, and quitting navigates to the
 * injected global router direction.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections.ActionGlobalRouter

import javax.inject.Inject

import kotlin.reflect.KClass

import networkapp.presentation.home.equipment.setup.repeater.common.ui.SetupRepeaterQuitConfirmation
import networkapp.presentation.home.equipment.setup.repeater.status.ok.viewModel.SetupRepeaterOkViewModel

@AndroidEntryPoint
class SetupRepeaterInstallStatusOkFragment : Hilt_SetupRepeaterInstallStatusOkFragment() {

    /**
     * quit() navigates to this injected direction.
     */
    @Inject
    lateinit var endDirection: ActionGlobalRouter

    /**
     * Parsed lazily from the fragment's arguments on first access; fromBundle throws if either id
     * is missing or null.
     */
    private val args by navArgs<SetupRepeaterInstallStatusOkFragmentArgs>()
    /**
     * Created on first access and scoped to this fragment, so a configuration change keeps the
     * same instance.
     */
    private val viewModel by viewModels<SetupRepeaterOkViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.setup_repeater_install_ok

    /**
     * Screen reporting is handed to the view model's setCurrentScreen as a bound function
     * reference.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.goToDiscover) {
                // Both ids are copied unchanged from this screen's args, so the discover
                // destination gets the same box and device.
                navigateSafe(
                    SetupRepeaterInstallStatusOkFragmentDirections.ActionScanRepeaterToDiscover(
                        boxId = args.boxId,
                        deviceId = args.deviceId
                    )
                )
            }
        }
        initializer.views { _, _ ->
            SetupRepeaterInstallStatusOkViewHolder(containerView, viewModel)
        }
    }

    override fun showQuitConfirmation(onQuit: () -> Unit) {
        SetupRepeaterQuitConfirmation(this, onQuit).show()
    }

    override fun quit() {
        navigateSafe(endDirection)
    }

    override fun canQuit(): Boolean = false
}
