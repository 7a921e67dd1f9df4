package networkapp.presentation.start

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.presentation.boxlist.list.ui.BoxListFragment
import common.presentation.common.model.Box
import common.presentation.pairing.password.prompt.ui.PasswordFragment
import common.presentation.start.timeout.ui.BoxTimeoutFragment
import common.presentation.update.auto.ui.BoxUpdateFragment
import fr.evlevel.network.R
import networkapp.presentation.home.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.ProgramStart

/**
 * The start-up router's routes from the program's start, against the box stand-in: boxes stored but none current
 * lead to the box list, where choosing a box makes it current and opens its home; a current box that took the app's
 * rights back leads to the admin password prompt; one whose API version is below what the app requires of its
 * generation leads to the box update; one that doesn't answer, to the timeout screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartupRouterScreenTest {

    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

    @Test
    fun storedBoxesWithoutACurrentOneLeadToTheBoxListThatListsThem() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))

        p.navigate(R.id.router)

        p.waitFor { (p.fragment as? BoxListFragment)?.viewModel?.boxes?.value != null }
        assertEquals(R.id.boxList, p.navController.currentDestination?.id)
        assertEquals(listOf(p.boxId), (p.fragment as BoxListFragment).viewModel.boxes.value!!.map { it.box.id })
    }

    @Test
    fun choosingTheListedBoxMakesItCurrentAndOpensItsHome() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        p.navigate(R.id.router)

        val list = { (p.fragment as? BoxListFragment)?.view?.findViewById<RecyclerView>(R.id.boxList) }
        val row = { list()?.let { rows -> (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it.findViewById<View>(R.id.boxListItemName) != null } } }
        p.waitFor { row() != null }
        row()!!.performClick()

        p.waitFor { p.fragment is HomeFragment }
        assertEquals(p.boxId, boxes.getCurrentBox()?.id)
    }

    @Test
    fun aBoxThatTookTheAppsRightsBackLeadsToTheAdminPasswordPrompt() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        boxes.setCurrentBox(p.boxId)
        p.box!!.control("permissions?settings=0")

        p.navigate(R.id.router)

        p.waitFor { p.fragment is PasswordFragment }
        assertEquals(R.id.passwordPrompt, p.navController.currentDestination?.id)
        assertEquals(p.boxId, p.fragment.requireArguments().getString("boxId"))
    }

    @Test
    fun aBoxBelowTheRequiredApiVersionLeadsToTheBoxUpdate() = ProgramStart.start(true, "--data", olderFirmwareSeed()).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        boxes.setCurrentBox(p.boxId)

        p.navigate(R.id.router)

        p.waitFor { p.shown<BoxUpdateFragment>() != null }
        assertEquals(R.id.boxUpdate, p.navController.currentDestination?.id)
        assertEquals(p.boxId, p.shown<BoxUpdateFragment>()!!.requireArguments().getParcelable<Box>("box")!!.id)
    }

    @Test
    fun aCurrentBoxThatDoesNotAnswerLeadsToTheTimeoutScreen() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        boxes.setCurrentBox(p.boxId)
        p.box!!.control("sleep")

        p.navigate(R.id.router)

        p.waitFor { p.fragment is BoxTimeoutFragment }
        assertEquals(p.boxId, p.fragment.requireArguments().getString("boxId"))
    }

    /** The seed with a v8 box on API 10.0, below the 10.2 the app requires of that generation. */
    private fun olderFirmwareSeed(): String {
        val seed = BoxStandIn.seed()
        seed.getJSONObject("box").put("api_version", "10.0")
        return BoxStandIn.seedFile(seed).apply { deleteOnExit() }.path
    }
}
