/*
 * Shows two banner messages through FirebaseInAppMessaging after the view model is attached to a
 * resumed activity, and records what an anonymous RemoteMessageHandler subclass receives. The
 * handler overrides only onEnrollmentMessage. Its onMessage is bound as the observer of the view
 * model's message LiveData, so every message the view model publishes is passed to the handler
 * while the activity is active.
 */
package common.presentation.messaging.remote

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.Text
import common.presentation.messaging.remote.model.EnrollmentMessage
import common.presentation.messaging.remote.ui.RemoteMessageHandler
import common.presentation.messaging.remote.viewmodel.RemoteMessageViewModel
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.diViewModel

/**
 * An In-App message shown while the activity is resumed reaches the activity's remote message handler
 * through the program's RemoteMessageViewModel; only enrollment campaigns become enrollment messages.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteMessageTest {

    /**
     * The campaign name decides the message's kind, the body is optional so a message without a
     * description can be built, and the action carries one button labelled Go.
     */
    private fun banner(campaign: String, body: String?) = BannerMessage(
        CampaignMetadata("id-$campaign", campaign), Text("Title"), body?.let(::Text),
        Action("https://example.invalid/enroll", Button(Text("Go"))), emptyMap()
    )

    @Test
    fun enrollmentCampaignsReachTheHandlerOthersAreDropped() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the created activity before setup() runs its onCreate.
        controller.get().setTheme(R.style.Theme_Network)
        val activity = controller.setup().get()
        val received = mutableListOf<EnrollmentMessage>()
        val handler = object : RemoteMessageHandler() {
            override fun onEnrollmentMessage(message: EnrollmentMessage) {
                received += message
            }
        }
        val viewModel = diViewModel(RemoteMessageViewModel::class.java)
        viewModel.message.observe(activity, handler::onMessage)
        viewModel.attach(activity)
        // Runs any work posted by attach before the first message is shown.
        shadowOf(Looper.getMainLooper()).idle()

        FirebaseInAppMessaging.getInstance().show(banner("promo_1", "Other"))
        // A null body builds a message with no description.
        FirebaseInAppMessaging.getInstance().show(banner("enrollment_1", null))
        shadowOf(Looper.getMainLooper()).idle()

        // Only the enrollment campaign got through; the promo banner was dropped.
        assertEquals(listOf("enrollment_1"), received.map { it.id })
        // A missing body becomes an empty description.
        assertEquals("", received.single().desc)
        assertEquals("Go", received.single().action.text)
    }
}
