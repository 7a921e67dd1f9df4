package networkapp.presentation.home.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.model.PasswordChangeInfo
import networkapp.presentation.home.home.model.Route
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The home dashboard, from the program's start through the box_features graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardScreenTest {

    @Test
    fun dashboardShowsTheBoxsEquipmentAndItsCardsOpenTheirDetails() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is HomeFragment && program.fragment.view != null }
            val root = program.fragment.requireView()
            val flow = root.findViewById<Flow>(R.id.homeDevices)!!
            fun names() = flow.referencedIds.map { root.findViewById<View>(it)!!.findViewById<TextView>(R.id.homeDeviceText)!!.text.toString() }

            // server first, then the stand-in's player and repeater by their names, the phone line last
            program.waitFor { names().containsAll(listOf("Player Salon", "Répéteur Chambre")) }
            val names = names()
            assertEquals(program.activity.getString(R.string.my_devices), root.findViewById<TextView>(R.id.homeMyDevices)!!.text.toString())
            assertTrue(names.indexOf("Player Salon") < names.indexOf("Répéteur Chambre"))

            root.findViewById<View>(flow.referencedIds.first())!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.serverDetailFragment }
        }
    }
}

/** The home view model's rules, built by the app's view model component against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelRulesTest {

    @Test
    fun passwordChangeWarningOpensTheDeviceOnlyWhenBothItsIdAndInterfaceAreKnown() {
        ProgramStart.start(paired = true).use { program ->
            val viewModel = testsupport.diViewModel(HomeViewModel::class.java, mapOf("boxId" to program.boxId))
            val routes = mutableListOf<Route>()
            viewModel.navigateTo.observeForever { routes += it }

            viewModel.onWarningActionClicked(HomeWarning.PasswordChange(PasswordChangeInfo("host-1", null, java.util.Date(0))))
            viewModel.onWarningActionClicked(HomeWarning.PasswordChange(PasswordChangeInfo("host-1", "pub", java.util.Date(0))))

            assertEquals(listOf(Route.DeviceList(program.boxId!!), Route.DeviceDetails(program.boxId!!, "host-1", "pub")), routes)
            viewModel.onWarningDismissClicked(HomeWarning.RepeaterNeedAutoFix)
            assertEquals(HomeWarning.None, viewModel.warning.value)
        }
    }
}
