/*
 * Checks three pure mapping rules of the Wi-Fi planning screen on the JVM, without Robolectric.
 * The first is how a unified planning expands to a week. The second is which planning type maps to
 * which standby mode. The third is which savings string each help page shows for a box generation.
 * Each case calls the model or mapper directly and compares its result.
 */
package networkapp.presentation.network.wifiplanning

import fr.evlevel.network.R
import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.configuration.mapper.PlanningTypeToDomain
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType
import networkapp.presentation.network.wifiplanning.help.advice.mapper.PageEcoMapper
import networkapp.presentation.network.wifiplanning.help.advice.mapper.StandbyAdvicePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WifiPlanningRulesTest {

    /**
     * Three-slot days are enough here, since these tests only check which day lists are copied,
     * not their length.
     */
    private val monday = listOf(true, false, true)
    private val tuesday = listOf(false, false, false)

    @Test
    fun aUnifiedPlanningAppliesTheSelectedDayToTheWholeWeek() {
        val planning = WifiPlanning(
            isEnabled = true,
            isUnified = true,
            selectedDayIndex = 1,
            planning = listOf(monday, tuesday),
        )
        // selectedDayIndex 1 picks tuesday, and that day is repeated seven times whatever the
        // other days hold.
        assertEquals(List(7) { tuesday }, planning.getFullPlanning())
        // a planning edited day by day is sent as it stands
        assertEquals(listOf(monday, tuesday), planning.copy(isUnified = false).getFullPlanning())
    }

    @Test
    fun onlyTheSuspendModeSendsTheBoxToSleep() {
        assertEquals(StandbyPlanningMode.WIFI_OFF, PlanningTypeToDomain(PlanningType.WifiOnly))
        // The StandBy WIFI mode maps to WIFI_OFF just as WifiOnly does, whatever the box
        // generation.
        assertEquals(
            StandbyPlanningMode.WIFI_OFF,
            PlanningTypeToDomain(PlanningType.StandBy(PlanningType.StandBy.Mode.WIFI, StandbyBoxType.V9))
        )
        assertEquals(
            StandbyPlanningMode.SUSPEND,
            PlanningTypeToDomain(PlanningType.StandBy(PlanningType.StandBy.Mode.SUSPEND, StandbyBoxType.V8))
        )
    }

    @Test
    fun theStandbyHelpShowsTheSavingsOfTheBoxGenerationExceptOnTheWakePage() {
        assertEquals(R.string.standby_mode_help_page1_eco_pop, PageEcoMapper(StandbyAdvicePage.STAND_BY, StandbyBoxType.V8))
        assertEquals(R.string.standby_mode_help_page1_eco, PageEcoMapper(StandbyAdvicePage.STAND_BY, StandbyBoxType.V9))
        assertEquals(R.string.standby_mode_help_page2_eco_pop, PageEcoMapper(StandbyAdvicePage.SLEEP, StandbyBoxType.V8))
        assertEquals(R.string.standby_mode_help_page2_eco, PageEcoMapper(StandbyAdvicePage.SLEEP, StandbyBoxType.V9))
        // The wake page maps to null even for V9.
        assertNull(PageEcoMapper(StandbyAdvicePage.WAKE, StandbyBoxType.V9))
    }
}
