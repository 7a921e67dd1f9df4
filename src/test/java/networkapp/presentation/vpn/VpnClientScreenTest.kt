/*
 * Drives the VPN client screen in a started, paired program through three cases. With no download
 * app on the device, the screen offers a download button that launches a store view intent. That
 * intent is not launched again after the activity is recreated. When the download app's activities
 * are registered in the package manager, the screen offers an open button that launches a deep
 * link naming the box. Each test opens the vpn_client destination with the box id and waits until
 * the fragment has a view. It then clicks, idles, and reads the activity that was started.
 */
package networkapp.presentation.vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.vpn.client.ui.VpnClientFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** The VPN client screen, reached through the app's graph (its vpn_client graph), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnClientScreenTest {

    @Test
    fun vpnClientOffersTheDownloadAppAndOpensItsStorePage() {
        ProgramStart.start(paired = true).use { program ->
            // The vpn_client graph that the LAN settings' action_advancedLanSettingsFragment_to_vpn_client leads to
            // (the network tab's home is not in the build yet).
            program.navigate(R.id.vpn_client, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is VpnClientFragment && program.fragment.view != null }

            // The label is read from the DynamicStyleButton wrapper, while the click goes to its
            // inner button field.
            val button = program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.button)!!
            assertEquals(program.activity.getString(R.string.vpn_client_button_download), button.getText().toString())

            button.button.performClick()
            // Idling runs the work the click posted, so the started intent exists before it is
            // read.
            program.idle()
            // nextStartedActivity removes the intent it returns. A later call therefore only sees
            // activities started after this one.
            val started = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://play.google.com/store/apps/details?id=fr.evlevel.download", started.data.toString())
        }
    }

    @Test
    fun aRotationAfterTheClickDoesNotOpenTheStorePageAgain() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_client, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is VpnClientFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.button)!!.button.performClick()
            program.idle()
            // Taking the store intent here empties the queue, so the null check after recreate
            // only catches a second launch.
            shadowOf(program.activity).nextStartedActivity!!

            // recreate rebuilds the activity and its fragment, as a rotation does. The earlier
            // click must not be replayed when the fragment comes back.
            program.recreate()
            program.waitFor { program.fragment is VpnClientFragment && program.fragment.view != null }
            assertNull(shadowOf(program.activity).nextStartedActivity)
        }
    }

    @Test
    fun anInstalledDownloadAppIsOpenedOnItsVpnClientPage() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers a launcher activity and a VIEW activity for the evlevel scheme under the
        // download app's package. Package manager queries for that package then find matching
        // activities, and the screen switches to its open label.
        listOf("Main" to IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            "Link" to IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("evlevel") }
        ).forEach { (name, filter) ->
            val activity = ComponentName("fr.evlevel.download", "fr.evlevel.download.$name")
            pm.addActivityIfNotPresent(activity)
            pm.addIntentFilterForActivity(activity, filter)
        }
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_client, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is VpnClientFragment && program.fragment.view != null }
            val button = program.fragment.requireView().findViewById<DynamicStyleButton>(R.id.button)!!
            assertEquals(program.activity.getString(R.string.vpn_client_button_open), button.getText().toString())

            button.button.performClick()
            program.idle()
            val started = shadowOf(program.activity).nextStartedActivity
            // The query string is cut off, so only the scheme, host and the path carrying the box
            // id are compared.
            assertEquals("evlevel://files/${program.boxId}/vpnclient", started.data.toString().substringBefore('?'))
        }
    }
}
