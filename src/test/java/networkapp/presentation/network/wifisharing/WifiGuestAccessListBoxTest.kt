package networkapp.presentation.network.wifisharing

import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList
import networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel
import networkapp.presentation.network.wifisupport.WifiBoxSession
import testsupport.PairedBox.waitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The guest accesses (custom keys) of the sharing screen, through the view model component against the router
 * stand-in: the list and the guest network it joins, the access shared as text and as a QR code, then deleted on
 * the box after confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class WifiGuestAccessListBoxTest {

    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun guestAccessIsSharedThenDeleted() {
        val viewModel = session.viewModel(WifiGuestAccessListViewModel::class.java)
        waitOnMain { viewModel.guestAccessList.value != null }
        val list = viewModel.guestAccessList.value!!
        assertEquals("Box-Invites", (list.network as WifiGuestAccessList.NetworkInfo.Editable).ssid)
        val access = list.wifiGuestAccesses.single()
        assertEquals("Week-end des cousins", access.name)

        viewModel.onShareButtonClicked(access.id)
        assertEquals("Box-Invites", viewModel.share.value!!.network)
        assertEquals("invite-soleil-42", viewModel.share.value!!.password)

        viewModel.onQrCodeButtonClicked(access.id, 240)
        waitOnMain { viewModel.qrCode.value != null }
        assertEquals("Box-Invites", viewModel.qrCode.value!!.networkName)
        assertEquals(240, viewModel.qrCode.value!!.image.width)

        viewModel.onDeleteClicked(access.id)
        assertEquals(access.id, viewModel.showDeleteConfirmation.value)
        viewModel.onDeleteWifiGuestAccessConfirmation(access.id)
        waitOnMain { viewModel.guestAccessList.value!!.wifiGuestAccesses.isEmpty() }
        assertTrue(session.state().contains("\"custom_keys\":[]"))
    }
}
