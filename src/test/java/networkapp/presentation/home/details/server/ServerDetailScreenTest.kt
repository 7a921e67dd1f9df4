package networkapp.presentation.home.details.server

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.device.ui.EquipmentDeviceListFragment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The server's details screen, from the home dashboard's equipment list, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerDetailScreenTest {

    @Test
    fun dashboardOpensTheServerDetailsAndItsConnectedDevices() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
            val home = ViewModelProvider(p.fragment)[HomeViewModel::class.java]
            p.waitFor { home.devices.value.orEmpty().any { it.equipment is Equipment.Server } }
            home.onDeviceSelected(home.devices.value!!.first { it.equipment is Equipment.Server }.uid)

            p.waitFor { p.fragment is ServerDetailFragment && value(p, R.id.software_version) == "4.9.2" }
            val connected = value(p, R.id.connected_devices)!!.toInt()

            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.connected_devices)!!.getChildAt(0).performClick()
            p.waitFor { p.fragment is EquipmentDeviceListFragment && p.fragment.view != null }
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.equipmentDeviceList)!!
            p.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertEquals(R.id.equipmentDeviceListFragment, p.navController.currentDestination?.id)
            assertTrue("$connected", connected > 0)
        }
    }

    private fun value(p: ProgramStart, rowId: Int): String? =
        p.fragment.view?.findViewById<ListItemWrapper>(rowId)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString()
}
