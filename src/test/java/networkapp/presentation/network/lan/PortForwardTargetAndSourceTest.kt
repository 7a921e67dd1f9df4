/*
 * Builds the view models of the new-rule steps through diViewModel with argument maps, against a
 * box started and paired in setUp and closed in tearDown, and checks them without any screen. The
 * tests cover a target IP typed by hand, a target device chosen from the list with or without a
 * static lease, a custom source IP and the protocol picker's starting value. Each view model gets
 * the argument names the port-forwarding navigation passes, and awaitValue polls on the main
 * thread until a LiveData holds a value, because loads from the box complete asynchronously.
 */
package networkapp.presentation.network.lan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.presentation.common.model.RequestStatus
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice
import networkapp.presentation.network.lan.port.device.viewmodel.PortForwardingDeviceSelectionViewModel
import networkapp.presentation.network.lan.port.edit.protocol.viewmodel.ProtocolPickerViewModel
import networkapp.presentation.network.lan.port.edit.source.ip.viewmodel.PortForwardSourceIpViewModel
import networkapp.presentation.network.lan.port.manual.model.PortForwardIpError
import networkapp.presentation.network.lan.port.manual.viewmodel.PortForwardIpInputViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The steps of a new port forwarding rule that pick its target device by hand, its source IP and its protocol, as the
 * app's view model component builds them, with the arguments the port-forwarding screens' Directions put.
 */
@RunWith(RobolectricTestRunner::class)
class PortForwardTargetAndSourceTest {

    /**
     * A fresh box is started before each test and closed after it, so no test sees another's
     * changes.
     */
    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        // The id returned by pairing is the boxId argument the view models use to reach this box.
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun targetIpTypedByHandIsCheckedAgainstTheLanThenAStaticLeaseDeviceIsTakenAtOnce() {
        val viewModel = viewModel<PortForwardIpInputViewModel>(
            "boxId" to boxId, "gatewayIp" to "192.168.1.254", "netmask" to "255.255.255.0", "resultKey" to "r"
        )
        assertEquals("192.168.1.", viewModel.ipInput.value)
        // Waits for the view model's initial request to finish before any input is typed.
        waitOnMain { viewModel.requestStatus.value == RequestStatus.Done }

        viewModel.onIpChanged("10.0.0.3")
        viewModel.validate()
        // An address outside the gateway's network is refused as NOT_LOCAL, while the bare prefix
        // below is refused as MALFORMED.
        assertEquals(PortForwardIpError.NOT_LOCAL, viewModel.error.value)
        viewModel.onIpChanged("192.168.1.")
        viewModel.validate()
        assertEquals(PortForwardIpError.MALFORMED, viewModel.error.value)
        // Neither refused input produces a device.
        assertNull(viewModel.done.value)

        // 192.168.1.20 holds a static lease on the stand-in: the device is taken without a warning.
        viewModel.onIpChanged("192.168.1.20")
        viewModel.validate()
        assertEquals(PortForwardIpError.NONE, viewModel.error.value)
        assertEquals("192.168.1.20", awaitValue(viewModel.done).ip)
        assertTrue(viewModel.done.value!!.hasStaticLease)
    }

    @Test
    fun targetIpWithoutAKnownDeviceWarnsFirstAndIsTakenOnceConfirmed() {
        val viewModel = viewModel<PortForwardIpInputViewModel>(
            "boxId" to boxId, "gatewayIp" to "192.168.1.254", "netmask" to "255.255.255.0", "resultKey" to "r"
        )
        waitOnMain { viewModel.requestStatus.value == RequestStatus.Done }

        viewModel.onIpChanged("192.168.1.77")
        viewModel.validate()
        // The warning carries the typed address and no device is produced until it is confirmed.
        assertEquals("192.168.1.77", viewModel.warning.value)
        assertNull(viewModel.done.value)

        viewModel.ipConfirmed("192.168.1.77")
        // A confirmed address with no known device becomes a device with null names, no static
        // lease and Unknown state.
        assertEquals(
            PortForwardingDevice("192.168.1.77", null, null, false, PortForwardingDevice.State.Unknown),
            viewModel.done.value
        )
    }

    @Test
    fun targetDeviceWithAStaticLeaseIsTakenAtOnceAndOneWithoutIsConfirmedFirst() {
        // The device list must contain at least one leased and one unleased device, or first
        // throws NoSuchElementException.
        val viewModel = viewModel<PortForwardingDeviceSelectionViewModel>("boxId" to boxId, "resultKey" to "r")
        val devices = awaitValue(viewModel.devices)
        val leased = devices.first { it.hasStaticLease }
        val unleased = devices.first { !it.hasStaticLease }

        viewModel.onDeviceSelected(unleased.ip)
        // An unleased device only raises a confirmation request and stays unselected until
        // onDeviceSelectedConfirmed.
        assertEquals(unleased, viewModel.askConfirmation.value)
        assertNull(viewModel.selectedDevice.value)
        viewModel.onDeviceSelectedConfirmed(unleased)
        assertEquals(unleased, viewModel.selectedDevice.value)

        viewModel.onDeviceSelected(leased.ip)
        assertEquals(leased, viewModel.selectedDevice.value)
    }

    @Test
    fun customSourceIpIsRefusedWhenMalformedAndAppliedWhenValid() {
        val viewModel = viewModel<PortForwardSourceIpViewModel>("sourceIp" to PortForwardingSourceIp.Any, "resultKey" to "r")
        assertEquals(PortForwardingSourceIp.Any, viewModel.sourceIp.value)

        viewModel.onCustomIpSelected()
        // Right after switching to a custom address, validation stays off.
        assertEquals(false, viewModel.enableValidation.value)
        viewModel.onCustomIpChanged("203.0.113")
        viewModel.validate()
        // An address with three parts raises the warning and validate applies nothing.
        assertEquals(true, viewModel.warning.value)
        assertNull(viewModel.applyNewSourceIp.value)

        viewModel.onCustomIpChanged("203.0.113.9")
        // The warning clears as soon as a full address is typed, before validate is called.
        assertEquals(false, viewModel.warning.value)
        viewModel.validate()
        assertEquals(PortForwardingSourceIp.Custom("203.0.113.9"), viewModel.applyNewSourceIp.value)
    }

    @Test
    fun protocolPickerStartsFromTheRuleProtocol() {
        val viewModel = viewModel<ProtocolPickerViewModel>("protocol" to PortForwarding.Protocol.UDP, "resultKey" to "r")
        assertEquals(PortForwarding.Protocol.UDP, awaitValue(viewModel.picker).argument)
    }

    /**
     * The reified type lets each test name the view model class, and the pairs become the argument
     * map diViewModel receives.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    private fun <T> awaitValue(data: LiveData<T>): T {
        // waitOnMain polls until the value is non-null, so the non-null assertion below holds once
        // it returns.
        waitOnMain { data.value != null }
        return data.value!!
    }
}
