/*
 * Drives a Firebase In-App Messaging campaign through the running program and checks both what the
 * user sees and what Firebase is told. Each test starts the program paired and navigates to the
 * connection screen. It then registers its listeners on the FirebaseInAppMessaging instance and
 * calls showCampaign, which hands a BannerMessage to Firebase and polls until the sheet is up.
 * Listeners must be added before showCampaign, because the impression is expected to be recorded
 * already once the sheet is found. Later checks go through the dialog's views, the nav
 * controller's destination and the activity's shadow.
 */
package networkapp.presentation.messaging

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.Text
import common.presentation.messaging.message.ui.EnrollmentMessageDialog
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * An In-App Messaging campaign handed to the Firebase stand-in while the program runs: MainActivity's remote message
 * handler takes it through the app's graph to its bottom sheet, whose button opens the campaign's link and whose
 * close button reports the campaign dismissed (a test campaign reports nothing back).
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageProgramTest {

    /**
     * An extension on ProgramStart so it can reach the program's activity and waitFor. The data
     * map becomes the message's data: the second test passes isTest=true to mark a test campaign.
     */
    private fun ProgramStart.showCampaign(name: String, data: Map<String, String> = emptyMap()): EnrollmentMessageDialog {
        FirebaseInAppMessaging.getInstance().show(
            BannerMessage(
                CampaignMetadata("c1", name), Text("La fibre arrive"), Text("Votre logement est éligible"),
                Action("https://isp.example/fiber", Button(Text("Découvrir"))), data
            )
        )
        // Assigned inside the predicate at the moment the dialog matches; if waitFor returned
        // without a match, reading it would throw UninitializedPropertyAccessException.
        lateinit var dialog: EnrollmentMessageDialog
        waitFor {
            // The sheet is a child fragment of the nav host, and lastOrNull takes the most
            // recently added one. The view check skips a dialog that is attached but has not yet
            // created its view, so requireView in the tests succeeds.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
            (host.childFragmentManager.fragments.lastOrNull() as? EnrollmentMessageDialog)
                ?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        return dialog
    }

    @Test
    fun anEnrollmentCampaignIsShownInTheBottomSheetAndItsButtonOpensTheLink() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.connection, bundleOf("boxId" to program.boxId))
            // Collects campaign names reported as shown; only the impression for this one campaign
            // is expected.
            val impressions = mutableListOf<String>()
            FirebaseInAppMessaging.getInstance().addImpressionListener { impressions += it.campaignMetadata.campaignName }
            val dialog = program.showCampaign("enrollment_fiber")
            // The remote message handler has moved the graph to the sheet's destination, not only
            // added a fragment.
            assertEquals(R.id.enrollmentMessage, program.navController.currentDestination?.id)
            val view = dialog.requireView()
            assertEquals("La fibre arrive", view.findViewById<android.widget.TextView>(R.id.inAppMessageTitle)!!.text.toString())
            assertEquals(listOf("enrollment_fiber"), impressions)

            val button = view.findViewById<DynamicStyleButton>(R.id.inAppMessageButton)!!
            assertEquals("Découvrir", button.getText().toString())
            // The click goes to the inner button of DynamicStyleButton. idle then lets the posted
            // work run before the started activity is read.
            button.button.performClick()
            program.idle()
            // The intent the activity started is a VIEW on the campaign's action URL.
            val started = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://isp.example/fiber", started.data.toString())
        }
    }

    @Test
    fun closingTheSheetReportsTheCampaignDismissedAndATestCampaignReportsNothing() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.connection, bundleOf("boxId" to program.boxId))
            val reported = mutableListOf<String>()
            // Impressions and dismissals go into one list, so the assertion also checks their
            // order.
            FirebaseInAppMessaging.getInstance().apply {
                addImpressionListener { reported += "shown " + it.campaignMetadata.campaignName }
                addDismissListener { reported += "dismissed " + it.campaignMetadata.campaignName }
            }
            program.showCampaign("enrollment_fiber").requireView().findViewById<View>(R.id.inappMessageClose)!!.performClick()
            // Waiting for the graph to leave the sheet's destination makes sure the dismissal has
            // been handled before the list is read.
            program.waitFor { program.navController.currentDestination?.id != R.id.enrollmentMessage }
            assertEquals(listOf("shown enrollment_fiber", "dismissed enrollment_fiber"), reported)

            // Cleared so the second campaign's reports are checked alone.
            reported.clear()
            // With isTest=true in the data, neither the impression nor the dismissal is reported,
            // so the list stays empty even though the sheet opens and closes.
            program.showCampaign("enrollment_test", mapOf("isTest" to "true"))
                .requireView().findViewById<View>(R.id.inappMessageClose)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id != R.id.enrollmentMessage }
            assertEquals(emptyList<String>(), reported)
        }
    }
}
