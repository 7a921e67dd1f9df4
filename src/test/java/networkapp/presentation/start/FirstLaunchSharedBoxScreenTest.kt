/*
 * Exercises the first-launch import of boxes from another installed app. Before each test,
 * installSibling registers a receiver for GET_BOXES with the shadow package manager. The first
 * test clicks start, checks the query broadcast, then plays the sibling's answer by broadcasting
 * BOXES_RESPONSE to the app's package, and checks the box list and the stored preferences. The
 * second test sends no answer and idles past the wait, after which the start goes on to pairing.
 */
package networkapp.presentation.start

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.recyclerview.widget.RecyclerView
import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.boxlist.list.model.HeaderItem
import common.presentation.boxlist.list.ui.BoxListAdapter
import common.presentation.boxlist.list.ui.BoxListFragment
import fr.evlevel.android.fbxosapi.FbxSharedConfiguration
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.start.onboarding.ui.FirstLaunchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The first launch with a sibling app installed that shares its boxes: the start button asks it for its boxes
 * (GET_BOXES), its answer (BOXES_RESPONSE) is imported into the app's box store and the box list offers the box; a
 * sibling that never answers holds the start up no longer than the receiver's timeout.
 */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchSharedBoxScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val getBoxes = "fr.evlevel.android.fbxosapi.action.GET_BOXES"

    @Before
    fun installSibling() {
        // The resolve info names a package and a receiver class, and the query's component package
        // is checked against that package below.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(getBoxes), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "fr.evlevel.sibling"; name = "fr.evlevel.sibling.BoxListRequestReceiver" }
        })
    }

    @Test
    fun aBoxSharedByASiblingAppIsStoredAndOfferedInTheBoxList() {

        ProgramStart.start(paired = false).use { p ->
            p.waitFor { p.fragment is FirstLaunchFragment && p.fragment.view != null }
            p.fragment.requireView().findViewById<LoadingButton>(R.id.firstLaunchStart)!!.button.performClick()
            // Idling lets the click send its broadcast before broadcastIntents is read. single
            // fails if GET_BOXES was sent zero times or more than once.
            p.idle()

            val query = shadowOf(context).broadcastIntents.single { it.action == getBoxes }
            assertEquals("fr.evlevel.sibling", query.component?.packageName)
            // The query carries the app's package as the response receiver, and BOXES_RESPONSE is
            // then sent to that package.
            assertEquals(context.packageName, query.getStringExtra("x-fbxosapi-box-query-response-receiver"))
            // The answer names the sibling as sender and holds one shared configuration. Its name,
            // uid, API domain and port are the values checked in the store below.
            context.sendBroadcast(Intent("fr.evlevel.android.fbxosapi.action.BOXES_RESPONSE")
                .setPackage(context.packageName)
                .putExtra("x-fbxosapi-shared-boxes-sender", "fr.evlevel.sibling")
                .putParcelableArrayListExtra("x-fbxosapi-shared-boxes-result",
                    arrayListOf(FbxSharedConfiguration("Salon", "uid-sibling", "hash", BoardName.v8, "127.0.0.1", 8443))))

            p.waitFor { (p.fragment as? BoxListFragment)?.viewModel?.boxes?.value.orEmpty().isNotEmpty() }
            val listed = (p.fragment as BoxListFragment).viewModel.boxes.value!!.single()
            assertEquals("uid-sibling", listed.box.id)
            assertFalse(listed.isPaired)
            // the available box comes under its section header, a title with no count to fill in
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.boxList)!!
            p.waitFor { (list.adapter as BoxListAdapter).currentList.any { it is HeaderItem } }
            assertFalse((list.adapter as BoxListAdapter).currentList.filterIsInstance<HeaderItem>().single().title.contains("%"))
            // Reading the preferences stored under the box's uid checks the import apart from the
            // UI.
            val stored = FbxConfigurationRepository(context).getBoxPreferences("uid-sibling")
            assertEquals("Salon", stored.getString("device_name", null))
            assertEquals("127.0.0.1", stored.getString("apiDomain", null))
            assertEquals(8443, stored.getInt("httpsPort", 0))
        }
    }

    @Test
    fun aSiblingThatNeverAnswersLetsTheFirstLaunchGoOnToPairing() {
        ProgramStart.start(paired = false).use { p ->
            p.waitFor { p.fragment is FirstLaunchFragment && p.fragment.view != null }
            p.fragment.requireView().findViewById<LoadingButton>(R.id.firstLaunchStart)!!.button.performClick()

            // Sixteen seconds of main looper time run past the receiver's wait. The move to
            // pairing is then checked through the current destination's parent graph id.
            p.idle(java.time.Duration.ofSeconds(16))

            assertEquals(R.id.pairing, p.navController.currentDestination?.parent?.id)
        }
    }
}
