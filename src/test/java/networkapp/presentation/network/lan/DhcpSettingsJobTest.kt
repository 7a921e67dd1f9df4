/*
 * Checks DhcpSettingsViewModel and StaticLeaseDeviceSelectionViewModel without any screen, both
 * built through diViewModel against a freshly started and paired BoxStandIn. Tests compare what
 * the view models expose (settings, route, askDelete, devices) with the static_leases in the box's
 * own state. They drive the view models through the calls a screen would make: context menu,
 * action choice, delete confirmation, input type and device choice. The disabled case first turns
 * DHCP off through the app's DhcpSettingsRepositoryImpl, so the view model starts from that state.
 */
package networkapp.presentation.network.lan

import androidx.lifecycle.LiveData
import common.data.boxstore.repository.FbxConfigurationRepository
import networkapp.data.network.repository.DhcpSettingsRepositoryImpl
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseAction
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.device.viewmodel.StaticLeaseDeviceSelectionViewModel
import networkapp.presentation.network.lan.dhcp.enable.model.DhcpStateResult
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel.Route
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.onMain
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The DHCP settings screen's view model as the app's view model component builds it, against the router stand-in:
 * what it shows of the box's DHCP, where adding, editing and deleting a static lease lead, and the disabled case.
 */
@RunWith(RobolectricTestRunner::class)
class DhcpSettingsJobTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun settingsShowTheBoxRangeAndLeasesThenADeletedLeaseLeavesTheBox() {
        val viewModel = settingsViewModel()
        val shown = awaitValue(viewModel.settings)
        assertEquals(IpRange("192.168.1.20", "192.168.1.80", "192.168.1.254", "255.255.255.0"), shown.ipRange)
        // Ids are sorted on both sides, so the check holds whatever order the leases come in.
        assertEquals(leases().map { it.getString("id") }.sorted(), shown.staticLeases.map { it.id }.sorted())
        val lease = shown.staticLeases.first()

        viewModel.onStaticLeaseContextMenuButtonClicked(lease.id)
        // The context menu only routes to the action picker, carrying that lease.
        assertEquals(lease, (viewModel.route.value as Route.ActionPicker).staticLease)
        viewModel.onActionSelected(StaticLeaseAction.Delete(lease.id))
        // Choosing delete only asks: askDelete holds the id, and the lease stays on the box until
        // the delete is confirmed.
        assertEquals(lease.id, viewModel.askDelete.value)
        assertTrue(leases().any { it.getString("id") == lease.id })

        viewModel.onDeleteConfirmed(lease.id)
        // The delete goes to the box first, so the test waits for the refreshed settings before it
        // checks the box.
        waitOnMain { viewModel.settings.value!!.staticLeases.none { it.id == lease.id } }
        assertTrue(leases().none { it.getString("id") == lease.id })
    }

    @Test
    fun aLeaseTypedByMacStartsFromTheLanPrefixAndAnEditedOneKeepsItsMac() {
        val viewModel = settingsViewModel()
        val lease = awaitValue(viewModel.settings).staticLeases.first()

        viewModel.onStaticLeaseInputTypeChosen(StaticLeaseInputType.ENTER_MAC)
        val byMac = viewModel.route.value as Route.StaticLeaseConfig.FromMac
        // A lease typed by MAC starts with entries holding only the LAN prefix 192.168.1., with an
        // empty MAC and description.
        assertEquals(StaticLeaseEdit(null, StaticLeaseEdit.Entries("192.168.1.", "", ""), true, null, true), byMac.staticLease)

        viewModel.onActionSelected(StaticLeaseAction.Edit(lease.id))
        val edit = viewModel.route.value as Route.StaticLeaseConfig.Edit
        assertEquals(lease.id, edit.staticLease.id)
        // A lease with no description gets an empty string, not null, in its edit entries.
        assertEquals(StaticLeaseEdit.Entries(lease.device.ip, lease.device.mac, lease.description.orEmpty()), edit.staticLease.entries)
        // An edited lease keeps its MAC fixed and is not marked new.
        assertFalse(edit.staticLease.isMacEditable)
        assertFalse(edit.staticLease.isNew)
    }

    @Test
    fun disabledDhcpAsksToEnableItAndLeavesWhenThatIsCancelled() {
        val repository = DhcpSettingsRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))
        // onMain runs the repository call before the view model is built, so DHCP is already
        // disabled on the box at the first load.
        onMain { repository.setDhcpEnabled(boxId, false) }

        val viewModel = settingsViewModel()
        // The route is awaited here instead of settings, because a disabled box leads to the
        // Enable route.
        waitOnMain { viewModel.route.value != null }
        assertEquals(DhcpState.DISABLED, (viewModel.route.value as Route.Enable).state)

        // Cancelling the enable prompt routes to Quit.
        viewModel.onDhcpStateResult(DhcpStateResult.CANCELED)
        assertEquals(Route.Quit, viewModel.route.value)
    }

    @Test
    fun deviceOfferedForANewLeaseIsOneWithoutALeaseAndLeadsToItsLease() {
        val selection = diViewModel(StaticLeaseDeviceSelectionViewModel::class.java, mapOf("boxId" to boxId, "resultKey" to "r"))
        val offered = awaitValue(selection.devices)
        val leased = leases().map { it.getString("mac") }
        assertTrue(offered.isNotEmpty())
        // No offered device has a MAC that already appears in the box's static_leases.
        assertTrue(offered.none { it.mac in leased })

        val device = offered.first()
        selection.onDeviceSelected(device.id)
        assertEquals(device, selection.selectedDevice.value)

        val settings = settingsViewModel()
        awaitValue(settings.settings)
        // The picked device goes straight to the settings view model, which routes to a lease
        // taking its MAC and name from the device, with the MAC not editable.
        settings.onDeviceSelected(device)
        val lease = (settings.route.value as Route.StaticLeaseConfig.FromDevice).staticLease
        assertEquals(device.mac, lease.entries.mac)
        assertEquals(device.hostName, lease.deviceName)
        assertFalse(lease.isMacEditable)
    }

    private fun settingsViewModel() = diViewModel(DhcpSettingsViewModel::class.java, mapOf("boxId" to boxId))

    private fun <T> awaitValue(data: LiveData<T>): T {
        // Polls until the value is set, then reads it once as non-null.
        waitOnMain { data.value != null }
        return data.value!!
    }

    /**
     * All the static leases the box holds, as JSON objects in the box's own order.
     */
    private fun leases(): List<JSONObject> =
        box.state().getJSONObject("dhcp").getJSONArray("static_leases")
            .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
}
