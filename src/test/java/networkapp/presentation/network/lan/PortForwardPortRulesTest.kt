package networkapp.presentation.network.lan

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors.Error.Unique.InvalidFormat
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors.Error.Unique.PortOutOfRange
import networkapp.presentation.network.lan.port.edit.target.port.viewmodel.PortForwardTargetPortViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

/**
 * The target port of a rule, as the view model component builds its screen's view model: text that is no number and
 * a port outside 1..65535 are refused with their error, a valid port is handed back.
 */
@RunWith(RobolectricTestRunner::class)
class PortForwardPortRulesTest {

    @Test
    fun targetPortIsRefusedWhenMalformedOrOutOfRangeAndHandedBackWhenValid() {
        val viewModel = diViewModel(
            PortForwardTargetPortViewModel::class.java,
            mapOf("boxId" to "box", "targetPort" to PortForwardingPort.Unique("80"))
        )

        viewModel.onTargetPortChanged("8a")
        viewModel.validate()
        assertEquals(listOf(InvalidFormat), viewModel.errors.value!!.uniquePort)
        viewModel.onTargetPortChanged("70000")
        viewModel.validate()
        assertEquals(listOf(PortOutOfRange), viewModel.errors.value!!.uniquePort)
        assertNull(viewModel.onDone.value)

        viewModel.onTargetPortChanged("8080")
        viewModel.validate()
        assertEquals(emptyList<Any>(), viewModel.errors.value!!.uniquePort)
        assertEquals(PortForwardingPort.Unique("8080"), viewModel.onDone.value)
    }
}
