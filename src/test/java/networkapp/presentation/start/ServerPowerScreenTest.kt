/*
 * Covers the server's reboot and shutdown screens in a started program, checking the box's state
 * as well as the UI. openFromServerDetails opens the server details from the dashboard and invokes
 * the reboot or shutdown click on their view model. Each test then confirms on the shown fragment
 * and waits until the box's system counter, _reboots or _shutdowns, reaches 1. The third test
 * checks ServerShutdownViewModel's quit routes before and after the shutdown starts.
 */
package networkapp.presentation.start

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import common.presentation.reboot.ui.ServerRebootFragment
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
import networkapp.presentation.home.details.server.details.viewmodel.ServerViewModel
import networkapp.presentation.start.shutdown.advice.ui.ServerShutdownAdviceDialogFragment
import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus
import networkapp.presentation.start.shutdown.main.ui.ServerShutdownFragment
import networkapp.presentation.start.shutdown.main.viewmodel.ServerShutdownViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.diViewModel

/** The server's reboot and shutdown, from the server details (@id/reboot, @id/shutdown), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerPowerScreenTest {

    @Test
    fun serverDetailsRebootTheBoxAndWaitUntilItIsBack() {
        ProgramStart.start(paired = true).use { p ->
            openFromServerDetails(p) { it.onRebootClicked() }
            p.waitFor { p.shown<ServerRebootFragment>()?.view != null }
            val view = p.shown<ServerRebootFragment>()!!.requireView()
            view.findViewById<LoadingButton>(R.id.serverRebootButton)!!.button.performClick()
            // Waiting for _reboots to reach 1 ties the check to the box having got the request,
            // before the header is checked.
            p.waitFor { system(p).optInt("_reboots") == 1 }
            val header = view.findViewById<TextView>(R.id.serverRebootHeader)!!
            // The header is compared with the string resource rather than literal text.
            p.waitFor { header.text == p.activity.getString(R.string.server_reboot_rebooted_header) }
        }
    }

    @Test
    fun serverDetailsShutTheBoxDown() {
        ProgramStart.start(paired = true).use { p ->
            openFromServerDetails(p) { it.onShutdownClicked() }
            p.waitFor { p.shown<ServerShutdownFragment>()?.view != null }
            val view = p.shown<ServerShutdownFragment>()!!.requireView()
            view.findViewById<LoadingButton>(R.id.action)!!.button.performClick()
            p.waitFor { system(p).optInt("_shutdowns") == 1 }
            // Right after the request, the header reads the processing title.
            assertEquals(p.activity.getString(R.string.server_shutdown_processing_title), view.findViewById<TextView>(R.id.header)!!.text)
        }
    }

    @Test
    fun shutdownHelpOpensTheWakeAdviceAndQuittingDependsOnTheStep() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.shutdown, bundleOf("boxId" to p.boxId))
            p.waitFor { p.shown<ServerShutdownFragment>()?.view != null }
            p.shown<ServerShutdownFragment>()!!.requireView().findViewById<TextView>(R.id.help)!!.performClick()
            p.waitFor { p.shown<ServerShutdownAdviceDialogFragment>()?.view != null }

            val routes = mutableListOf<ServerShutdownViewModel.Route>()
            // This view model is created through DI on its own rather than taken from the shown
            // fragment. Its routes are therefore collected with observeForever, which needs no
            // lifecycle owner.
            val viewModel = diViewModel(ServerShutdownViewModel::class.java, mapOf("boxId" to p.boxId))
            viewModel.navigate.observeForever { routes += it }
            // Quitting before the shutdown is expected to route Close, and quitting once status is
            // SHUTTING_DOWN to route Restart, giving the two routes in that order.
            viewModel.quit()
            viewModel.onShutdownClick()
            p.waitFor { viewModel.status.value?.status == ServerShutdownStatus.Status.SHUTTING_DOWN }
            viewModel.quit()
            assertEquals(listOf(ServerShutdownViewModel.Route.Close, ServerShutdownViewModel.Route.Restart), routes)
        }
    }

    /** Program start, the home dashboard, its server's details, then [action] on their view model. */
    private fun openFromServerDetails(p: ProgramStart, action: (ServerViewModel) -> Unit) {
        p.openFromDashboard<Equipment.Server>()
        p.waitFor { p.fragment is ServerDetailFragment && p.fragment.view != null }
        // ViewModelProvider with the fragment as owner returns the ServerViewModel stored for that
        // fragment, so action runs as the screen's own click would.
        action(ViewModelProvider(p.fragment)[ServerViewModel::class.java])
        p.idle()
    }

    /**
     * The !! fails the test if the program started with no box.
     */
    private fun system(p: ProgramStart) = p.box!!.state().getJSONObject("system")
}
