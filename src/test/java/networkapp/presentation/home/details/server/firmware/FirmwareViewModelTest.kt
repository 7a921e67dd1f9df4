/*
 * Checks how FirmwareViewModel turns an update result into a route. A view model is built through
 * diViewModel with a Pop server on a given version, it receives results one after another, and
 * only the route LiveData is read.
 */
package networkapp.presentation.home.details.server.firmware

import android.os.Looper
import common.presentation.update.auto.model.UpdateResult
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/** What the firmware screen does with the box update's result. */
@RunWith(RobolectricTestRunner::class)
class FirmwareViewModelTest {

    @Test
    fun anAbortedBoxUpdateLeavesForTheStartUpRouter() {
        val viewModel = viewModel(Server.Model.Pop, "4.9.2")
        // CANCEL leaves the route unset, so no navigation follows.
        viewModel.onUpdateResult(UpdateResult.CANCEL)
        assertEquals(null, viewModel.route.value)
        // ABORTED, sent afterwards to the same view model, sets the Startup route.
        viewModel.onUpdateResult(UpdateResult.ABORTED)
        assertEquals(FirmwareViewModel.Route.Startup, viewModel.route.value)
    }

    private fun viewModel(model: Server.Model, version: String): FirmwareViewModel {
        val server = Server(
            model,
            Server.Details(
                Server.Details.Status.UP, version, "SER-0001", "00:24:D4:00:00:01", "192.0.2.10", null, 3_600_000L,
                emptyList(), DisplaySettings(model, Status.ENABLED, Status.DISABLED), 3, true, null, false, emptyList()
            )
        )
        // The arguments map supplies boxId and the built server. Idling the main looper runs any
        // work the view model posted at creation before the test calls it.
        return diViewModel(FirmwareViewModel::class.java, mapOf("boxId" to "box", "server" to server)).also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
