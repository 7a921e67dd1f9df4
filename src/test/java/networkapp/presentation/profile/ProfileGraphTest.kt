/*
 * Inflates navigation_main with a NavigatorProvider whose fragment, dialog and activity navigators
 * are the inert Plain navigator, so the graph XML is parsed without any activity or fragment host.
 * The test then walks from the root's global profile action into the nested graphs to check the
 * start destination and the actions between screens, and finally reads a DurationPickerRequest
 * back from a Bundle through the picker argument's declared type.
 */
package networkapp.presentation.profile

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The root graph with the profiles graph included inflates (every argument type resolves), the
 * bottom bar's profile action leads to the profile list, and the pause request handed to the
 * duration picker travels through the Bundle.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileGraphTest {

    /**
     * Inflation needs a navigator for each destination kind; this one only creates destinations
     * under the given name and its navigate returns the destination without moving anywhere.
     */
    private class Plain(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    @Test
    fun profileTabReachesTheListAndThePauseRequestTravelsToTheDurationPicker() {
        val provider = NavigatorProvider().apply {
            // Handles the navigation elements, including the included profiles graph.
            addNavigator(NavGraphNavigator(this))
            addNavigator("fragment", Plain("fragment"))
            addNavigator("dialog", Plain("dialog"))
            addNavigator("activity", Plain("activity"))
        }
        val main = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.navigation_main)
        val features = main.findNode(R.id.box_features) as NavGraph
        // The global action is declared on the root graph, while its destination is looked up
        // inside box_features, where the profile graph is nested.
        val profile = features.findNode(main.getAction(R.id.action_global_profile)!!.destinationId) as NavGraph
        assertEquals(R.id.profileList, profile.startDestinationId)

        val list = profile.findNode(R.id.profileList)!!
        assertEquals(R.id.profileDetails, list.getAction(R.id.action_profileList_to_profileDetails)!!.destinationId)
        val details = profile.findNode(R.id.profileDetails)!!
        assertEquals(R.id.profilePauseEdit, details.getAction(R.id.action_profileDetails_to_profilePauseEdit)!!.destinationId)

        val request = DurationPickerRequest(2, DurationPickerRequest.Mode.PAUSE)
        val args = Bundle().apply { putParcelable("duration", request) }
        val picker = profile.findNode(list.getAction(R.id.action_profileList_to_profileDurationPicker)!!.destinationId)!!
        // type[args, key] is NavType.get, so the request is read back through the argument's
        // declared type and must equal what was put in.
        assertEquals(request, picker.arguments["duration"]!!.type[args, "duration"])
    }
}
