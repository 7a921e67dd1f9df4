/*
 * Runs the server reboot screen and reports its outcome to the caller as a navigation result
 * stored under args.resultKey. The view holder draws the screen from the view model. The view
 * model's done event posts RESULT_OK and then asks to quit; its quit event only asks to quit.
 * Confirming a quit posts RESULT_CANCELED, tells the view model, goes to the global router and
 * then runs the callback.
 */
package networkapp.presentation.start.reboot.ui

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import common.presentation.reboot.ui.ServerRebootViewHolder

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections

import kotlin.reflect.KClass

import networkapp.presentation.start.reboot.viewmodel.ServerRebootViewModel

@AndroidEntryPoint
class ServerRebootFragment : Hilt_ServerRebootFragment() {
    private lateinit var serverRebootViewHolder: ServerRebootViewHolder
    private val args: ServerRebootFragmentArgs by navArgs()
    override val fragmentLayout: Int
        get() = R.layout.server_reboot_fragment
    private val viewModel: ServerRebootViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        resetToolbar(getString(args.toolbarRes))
        // This lateinit holder is set here, so showQuitConfirmation depends on init having run
        // first.
        serverRebootViewHolder =
            ServerRebootViewHolder(containerView, viewLifecycleOwner, viewModel)

        with(viewModel) {
            done.observe(viewLifecycleOwner) {
                // The result is posted before quitting, so the caller already has RESULT_OK when
                // this screen leaves.
                setNavigationResult(args.resultKey, Activity.RESULT_OK)
                onQuitRequested()
            }
            quit.observe(viewLifecycleOwner) {
                onQuitRequested()
            }
        }
    }

    override fun showQuitConfirmation(callback: () -> Unit) {
        serverRebootViewHolder.askWantQuit {
            setNavigationResult(args.resultKey, Activity.RESULT_CANCELED)
            viewModel.onQuit()
            findNavController().navigate(StartUpDirections.actionGlobalRouter())
            callback()
        }
    }

    /**
     * Whether the screen may close without asking is left to the view model.
     */
    override fun canQuit(): Boolean {
        return viewModel.canQuit()
    }
}
