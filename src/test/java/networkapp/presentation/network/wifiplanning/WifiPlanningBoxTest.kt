/*
 * Checks the Wi-Fi planning view models of one WifiBoxSession: loading and saving the standby
 * planning, the help route shown on enabling and the standby advice for the box. View models come
 * from session.viewModel, and every asynchronous result is awaited with waitOnMain before it is
 * read. The saved planning is checked in the session's state text rather than in the view model.
 */
package networkapp.presentation.network.wifiplanning

import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel
import networkapp.presentation.network.wifiplanning.help.advice.viewmodel.StandbyModeAdviceViewModel
import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage
import networkapp.presentation.network.wifiplanning.help.message.viewmodel.WifiPlanningHelpViewModel
import networkapp.presentation.network.wifisupport.WifiBoxSession
import testsupport.PairedBox.waitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The weekly planning screen's view model, built by the app's view model component, against the router stand-in:
 * the box's standby planning is loaded, enabled with the default night slots in suspend mode and saved on the box.
 */
@RunWith(RobolectricTestRunner::class)
class WifiPlanningBoxTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own session, closed again in
     * tearDown.
     */
    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun planningIsEnabledInSuspendModeOnTheBox() {
        val viewModel = session.viewModel(WifiPlanningViewModel::class.java)
        waitOnMain { viewModel.wifiPlanning.value != null }
        val loaded = viewModel.wifiPlanning.value!!
        assertFalse(loaded.isEnabled)
        assertEquals(PlanningType.StandBy.Mode.WIFI, (loaded.planningType as PlanningType.StandBy).mode)
        assertFalse(viewModel.canValidate.value!!)

        // Enabling and then choosing suspend changes the loaded planning, so validation becomes
        // possible where it was refused right after loading.
        viewModel.onEnabledClicked()
        viewModel.onStandbyModeChoice(PlanningType.StandBy.Mode.SUSPEND)
        val enabled = viewModel.wifiPlanning.value!!
        assertTrue(enabled.isEnabled)
        assertEquals(7, enabled.editedDays.size)
        assertTrue(viewModel.canValidate.value!!)

        viewModel.validate()
        waitOnMain { viewModel.done.value != null }
        assertTrue(viewModel.done.value is WifiPlanningResult.Changed.Enabled)
        val state = session.state()
        // The match needs use_planning and planning_mode adjacent and without spaces in the state
        // text; the whole state is passed as the failure message.
        assertTrue(state, state.contains("\"use_planning\":true,\"planning_mode\":\"suspend\""))
    }

    @Test
    fun planningHelpIsOfferedUntilDisplayed() {
        val first = session.viewModel(WifiPlanningViewModel::class.java)
        waitOnMain { first.wifiPlanning.value != null }
        first.onEnabledClicked()
        assertEquals(WifiPlanningViewModel.Route.HelpMessage(WifiPlanningMessage.StandbyHelp), first.route.value)

        // Displaying the help through its own view model is recorded for the box, so a second
        // planning view model built after it no longer routes to the help on enabling.
        session.viewModel(
            WifiPlanningHelpViewModel::class.java,
            mapOf("boxId" to session.boxId, "message" to WifiPlanningMessage.StandbyHelp)
        ).onDisplay()
        val second = session.viewModel(WifiPlanningViewModel::class.java)
        waitOnMain { second.wifiPlanning.value != null }
        second.onEnabledClicked()
        assertEquals(null, second.route.value)
    }

    @Test
    fun standbyAdviceIsDrawnForTheBoxGeneration() {
        val viewModel = session.viewModel(StandbyModeAdviceViewModel::class.java)
        waitOnMain { viewModel.advice.value != null }
        // V8 is the generation expected for this session's box.
        assertEquals(StandbyBoxType.V8, viewModel.advice.value!!.boxType)
    }
}
