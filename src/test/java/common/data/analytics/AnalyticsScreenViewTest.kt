package common.data.analytics

import fr.evlevel.network.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ProgramStart
import testsupport.ShadowFirebaseAnalytics

/**
 * The screens the program shows reach Firebase Analytics through AnalyticsRepositoryImpl as screen views, with the
 * screen's analytics name and its class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsScreenViewTest {

    @Test
    fun theFirstLaunchScreenIsReportedAsAScreenView() {
        ShadowFirebaseAnalytics.events.clear()
        ProgramStart.start(paired = false).use { program ->
            program.waitFor { program.navController.currentDestination?.id == R.id.firstLaunch }
            program.waitFor {
                ShadowFirebaseAnalytics.events.any { (name, params) ->
                    name == "screen_view" && params?.getString("screen_name") == "firstLaunch" &&
                        params.getString("screen_class") == "FirstLaunchFragment"
                }
            }
        }
    }
}
