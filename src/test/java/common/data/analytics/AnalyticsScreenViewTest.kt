package common.data.analytics

import android.util.Log
import fr.evlevel.network.R
import networkapp.presentation.start.onboarding.ui.FirstLaunchFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.ProgramStart

/**
 * The screens the program shows reach the served Firebase Analytics through AnalyticsRepositoryImpl, as its screen
 * views (name and class), read where Firebase's own debug log (tag FA, verbose) reports them. Collection is off
 * (res/values/firebase.xml), so nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsScreenViewTest {

    @Test
    fun theFirstLaunchScreenIsReportedAsAScreenView() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ProgramStart.start(paired = false).use { program ->
            program.waitFor { program.navController.currentDestination?.id == R.id.firstLaunch }
            program.waitFor {
                ShadowLog.getLogsForTag("FA").any {
                    it.msg == "Logging screen view with name, class: firstLaunch, ${FirstLaunchFragment::class.simpleName}"
                }
            }
        }
    }
}
