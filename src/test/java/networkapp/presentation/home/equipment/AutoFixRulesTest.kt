/*
 * Calls SetupIssuesToFixStatusMapper directly on issue lists, without Robolectric, and checks
 * which AutoFixStatus comes back.
 */
package networkapp.presentation.home.equipment

import networkapp.domain.setup.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue.Status
import networkapp.presentation.home.equipment.setup.repeater.autofix.mapper.SetupIssuesToFixStatusMapper
import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel.AutoFixStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the repeater auto fix judges the box's setup issues: what the screen offers and how many it counts. */
class AutoFixRulesTest {

    /**
     * Every issue has the same type and flag; only the status varies between lists.
     */
    private fun issues(vararg statuses: Status) = statuses.map { SetupIssue(SetupIssue.Type.WIFI_DISABLED, true, it) }

    @Test
    fun anErrorOffersTheFixAheadOfLoadingAndLoadingIssuesAreNotCounted() {
        // LOADING, ON_ERROR and FIXED give Init with a count of 2: the error and the fixed issue
        // are counted, the loading one is not.
        val status = SetupIssuesToFixStatusMapper(issues(Status.LOADING, Status.ON_ERROR, Status.FIXED))
        assertTrue(status is AutoFixStatus.Init)
        assertEquals(2, status.count)
        // With no error present, a loading issue makes the status Loading.
        assertTrue(SetupIssuesToFixStatusMapper(issues(Status.LOADING, Status.FIXED)) is AutoFixStatus.Loading)
    }

    @Test
    fun onlyAllFixedIsFixedAndAnIssueWithoutFixEndsAsNotAutoFixable() {
        assertTrue(SetupIssuesToFixStatusMapper(issues(Status.FIXED, Status.FIXED)) is AutoFixStatus.Fixed)
        // An empty list counts as Fixed.
        assertTrue(SetupIssuesToFixStatusMapper(emptyList()) is AutoFixStatus.Fixed)
        // A single NOT_FIXABLE issue outweighs the fixed ones.
        assertTrue(SetupIssuesToFixStatusMapper(issues(Status.FIXED, Status.NOT_FIXABLE)) is AutoFixStatus.NotAutoFixable)
    }
}
