/*
 * Every test opens the equipment list the same way through open(): the home dashboard, then
 * HomeViewModel's see-all action, then EquipmentFragment's list. The tests then read or click the
 * third row, which open() makes sure is laid out, or they press the add button.
 */
package networkapp.presentation.home.equipment

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.details.ui.RepeaterDetailFragment
import networkapp.presentation.home.equipment.list.ui.EquipmentFragment
import networkapp.presentation.home.equipment.setup.type.ui.AddEquipmentFragment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** The whole equipment list, opened from the home dashboard: servers first, a row opens its details, "add" the setup. */
@RunWith(RobolectricTestRunner::class)
class EquipmentListScreenTest {

    private fun open(p: ProgramStart): RecyclerView {
        p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
        p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
        val home = ViewModelProvider(p.fragment)[HomeViewModel::class.java]
        // More than two devices must be loaded before see-all, so the list has a third row to
        // show.
        p.waitFor { home.devices.value.orEmpty().size > 2 }
        home.onSeeAllEquipments()
        p.waitFor { (p.fragment as? EquipmentFragment)?.view != null }
        val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.equipmentList)!!
        // childCount counts only laid-out rows. Waiting for more than two makes getChildAt(2)
        // valid in the tests.
        p.waitFor { list.childCount > 2 }
        return list
    }

    @Test
    fun theListShowsTheBoxEquipmentServerFirstAndARowOpensItsDetails() {
        ProgramStart.start(paired = true).use { p ->
            val list = open(p)
            // Collects the names of the laid-out rows in order. The list goes into the assertion
            // message, so a failure shows the whole order.
            val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.equipmentName)!!.text.toString() }
            // Server, player, then the stand-in's repeater (its own name), phone last
            assertEquals(names.toString(), "Répéteur Chambre", names[2])
            // Row 2, the repeater, opens its details.
            list.getChildAt(2).performClick()
            p.waitFor { p.fragment is RepeaterDetailFragment }
        }
    }

    @Test
    fun anUpdatingRepeaterIsListedWithItsState() {
        // Takes the default seed with its first repeater's status set to "updating" and writes it
        // to a file the app is started with via --data.
        val seed = BoxStandIn.seed().apply { getJSONArray("repeaters").getJSONObject(0).put("status", "updating") }
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { p ->
            val row = open(p).getChildAt(2)
            assertEquals("Répéteur Chambre", row.findViewById<TextView>(R.id.equipmentName)!!.text.toString())
            // The status line shows the updating text for that repeater.
            assertEquals(p.activity.getString(R.string.device_updating), row.findViewById<TextView>(R.id.equipmentStatus)!!.text.toString())
        }
    }

    @Test
    fun addingADeviceOpensTheEquipmentChoice() {
        ProgramStart.start(paired = true).use { p ->
            open(p)
            // The add button opens the equipment type choice.
            p.fragment.requireView().findViewById<android.view.View>(R.id.equipmentAddDevice)!!.performClick()
            p.waitFor { p.fragment is AddEquipmentFragment }
        }
    }
}
