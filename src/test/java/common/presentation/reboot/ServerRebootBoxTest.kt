/*
 * Builds the reboot view model with diViewModel for the box paired in setUp, then follows its
 * LiveData through one reboot. canQuit, isLoading and the header text move together: quitting is
 * allowed before the reboot and blocked while the box is away. The box's state counts reboots, so
 * the test can tell that exactly one reboot request reached it.
 */
package common.presentation.reboot

import common.presentation.reboot.viewmodel.ServerRebootViewModel
import fr.evlevel.network.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * Reboot of the box through the view model the app's component builds, against the router stand-in: the confirmation
 * screen, then the reboot request, the wait while the box is away and its return.
 */
@RunWith(RobolectricTestRunner::class)
class ServerRebootBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    /**
     * Each test gets its own started box, paired so that boxId names it; tearDown closes it.
     */
    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun rebootWaitsForTheBoxToComeBack() {
        val viewModel = diViewModel(ServerRebootViewModel::class.java, mapOf("boxId" to boxId))
        assertEquals(R.string.server_reboot_initial_header, viewModel.serverUi.value!!.headerText)
        assertTrue(viewModel.canQuit())

        viewModel.onButtonClick()
        PairedBox.waitOnMain { viewModel.isLoading.value == true }
        assertFalse(viewModel.canQuit())
        assertEquals(R.string.server_reboot_rebooting_header, viewModel.serverUi.value!!.headerText)

        // The rebooted header appears only once the box answers again, and by then loading and the
        // timeout are both off.
        PairedBox.waitOnMain { viewModel.serverUi.value!!.headerText == R.string.server_reboot_rebooted_header }
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(false, viewModel.timeout.value!!.isOnTimeout)
        // Spaces are stripped so the match doesn't depend on how the state JSON is formatted.
        assertTrue(box.control("state", "GET").replace(" ", "").contains("\"_reboots\":1"))
    }
}
