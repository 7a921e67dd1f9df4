/*
 * Adds a port-forwarding rule by typing the target IP in the running app. The add button's picker
 * offers a manual entry row, and its screen prefills the LAN prefix. The test enters an address
 * outside the LAN and expects the local-address error. It then enters a LAN address, confirms the
 * dialog, and checks the new rule's config argument.
 */
package networkapp.presentation.network.lan

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import common.presentation.common.model.RequestStatus
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragment
import networkapp.presentation.network.lan.port.manual.ui.PortForwardIpInputFragment
import networkapp.presentation.network.lan.port.manual.viewmodel.PortForwardIpInputViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.dialogRow

/** A port-forwarding rule added by typing the target's IP, from the program's start through the LAN settings, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PortForwardAddByIpScreenTest {

    @Test
    fun anIpOutsideTheLanIsRefusedThenAConfirmedUnknownIpOpensTheNewRuleConfiguration() {
        ProgramStart.start(paired = true).use { program ->
            PortForwardScreenTest.openPortForwarding(program) { program.fragment.view?.findViewById<View>(R.id.add_floating_button) != null }
            program.idle()
            program.fragment.requireView().findViewById<View>(R.id.add_floating_button)!!.performClick()

            val byIp = program.activity.getString(R.string.port_forward_input_picker_device_mac)
            program.waitFor { dialogRow(byIp) != null }
            dialogRow(byIp)!!.performClick()
            program.waitFor { program.shown<PortForwardIpInputFragment>()?.view != null }
            val view = program.shown<PortForwardIpInputFragment>()!!.requireView()
            val field = view.findViewById<TextInputLayout>(R.id.port_forward_ipTextInput)!!.editText!!
            // The field is prefilled with the 192.168.1. prefix before any typing.
            program.waitFor { field.text.toString() == "192.168.1." }
            val input = ViewModelProvider(program.shown<PortForwardIpInputFragment>()!!)[PortForwardIpInputViewModel::class.java]
            // Typing starts only after the view model's request has finished.
            program.waitFor { input.requestStatus.value == RequestStatus.Done }

            field.setText("10.0.0.5")
            view.findViewById<View>(R.id.port_forward_done)!!.performClick()
            program.waitFor { view.findViewById<View>(R.id.port_forward_ipError)!!.visibility == View.VISIBLE }
            assertEquals(program.activity.getString(R.string.port_forward_ip_local_error),
                view.findViewById<TextView>(R.id.port_forward_ipError_text)!!.text.toString())

            field.setText("192.168.1.77")
            view.findViewById<View>(R.id.port_forward_done)!!.performClick()
            // The accepted address is confirmed through an AlertDialog before the rule
            // configuration opens.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            program.waitFor { program.fragment is PortForwardingConfigFragment }
            val config = program.fragment.requireArguments().getParcelable<PortForwardingConfig>("config")!!
            assertEquals("192.168.1.77", config.targetIp)
            // The new rule's config carries no id.
            assertEquals(null, config.id)
        }
    }
}
