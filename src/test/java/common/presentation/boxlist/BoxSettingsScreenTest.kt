/*
 * Drives the box settings dialog through the running program's navigation. openSettings stores the
 * paired box, shows the box list, navigates to the settings destination with the box id, and waits
 * for the dialog fragment's view. settingsDialog looks the fragment up among the nav host's
 * children on each call, because it appears after navigation and goes away on close. The first two
 * tests edit fields and then read the stored box through a separate BoxRepositoryImpl, while the
 * forgetting test calls the view model directly and records its routes.
 */
package common.presentation.boxlist

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.boxlist.settings.model.Route
import common.presentation.boxlist.settings.ui.BoxSettingsDialogFragment
import common.presentation.boxlist.settings.viewmodel.BoxSettingsViewModel
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ProgramStart
import testsupport.diViewModel

/**
 * Box settings, from the box list of the running program: renaming the box stores the name and closes the dialog; a
 * port outside the range the stand-in gives keeps the dialog open with that range; forgetting the current box
 * restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
class BoxSettingsScreenTest {

    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

    private fun ProgramStart.openSettings(): View {
        // Copies the paired box into the stored box list before the list screen opens.
        boxes.putBox(boxes.getBox(boxId!!))
        navigate(R.id.boxList)
        // Navigating from boxList through its action leaves boxList below the dialog, so closing
        // the dialog returns there.
        navController.navigate(R.id.action_boxList_to_boxSettings, bundleOf("boxId" to boxId))
        idle()
        // idle runs the pending work, and waitFor keeps polling until the dialog has created its
        // view.
        waitFor { settingsDialog()?.view != null }
        return settingsDialog()!!.requireView()
    }

    private fun ProgramStart.settingsDialog() = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_network)!!.childFragmentManager.fragments
        .filterIsInstance<BoxSettingsDialogFragment>().firstOrNull()

    /** The sticky button hands its click listener to the button it holds. */
    private fun ProgramStart.save() {
        settingsDialog()!!.stickyButton.findViewById<View>(R.id.dynamicStyleButton)!!.performClick()
    }

    /**
     * The !! makes a missing field fail at the lookup rather than later.
     */
    private fun View.field(id: Int) = findViewById<TextInputLayout>(id)!!

    @Test
    fun renamingTheBoxStoresItsNameAndClosesTheDialog() = ProgramStart.start(paired = true).use { p ->
        val view = p.openSettings()
        // nothing failed: the loading layer's retry button stays hidden
        assertFalse(view.findViewById<View>(R.id.retry_button)!!.isShown)
        view.field(R.id.boxSettingsName).editText!!.setText("Salon")
        p.save()

        // Reaching boxList means the dialog closed after a save that succeeded.
        p.waitFor { p.navController.currentDestination?.id == R.id.boxList }
        assertEquals("Salon", boxes.getBox(p.boxId!!).name)
    }

    @Test
    fun aPortOutsideTheBoxRangeShowsTheRangeAndStoresNothing() = ProgramStart.start(paired = true).use { p ->
        val view = p.openSettings()
        // The stored port and name are taken before any edit, to show that a rejected save writes
        // neither value.
        val storedPort = boxes.getConfiguration(p.boxId!!).httpsPort
        val storedName = boxes.getBox(p.boxId!!).name
        view.field(R.id.boxSettingsName).editText!!.setText("Salon")
        view.field(R.id.boxSettingsPort).editText!!.setText("80")
        p.save()

        // The port error is set after validation, so the test waits for it.
        p.waitFor { view.field(R.id.boxSettingsPort).error != null }
        // Only the range bound is checked, not the full wording of the message.
        assertEquals(true, view.field(R.id.boxSettingsPort).error.toString().contains("32768"))
        // The dialog is still the current destination.
        assertEquals(R.id.boxSettings, p.navController.currentDestination?.id)
        assertEquals(storedPort, boxes.getConfiguration(p.boxId!!).httpsPort)
        assertEquals(storedName, boxes.getBox(p.boxId!!).name)
    }

    /**
     * current = true makes this box the current one, the case in which forgetting it must restart
     * the app.
     */
    @Test
    fun forgettingTheCurrentBoxRestartsTheApp() = ProgramStart.start(paired = true, current = true).use { p ->
        val viewModel = diViewModel(BoxSettingsViewModel::class.java, mapOf("boxId" to p.boxId))
        // Every emitted value is kept, so the assertion proves that exactly one APP_START and
        // nothing else was emitted.
        val routes = mutableListOf<Route?>()
        viewModel.route.observeForever { routes += it }

        viewModel.deleteBox(p.boxId!!)

        assertEquals(listOf(Route.APP_START), routes)
        // The forgotten box is no longer in the stored list.
        assertFalse(boxes.getBoxList().any { it.id == p.boxId })
    }
}
