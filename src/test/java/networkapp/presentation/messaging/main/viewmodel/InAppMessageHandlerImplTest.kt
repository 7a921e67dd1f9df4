/*
 * Tests InAppMessageHandlerImpl underneath the base InAppMessageViewModel, with only Firebase
 * In-App Messaging around it. A card campaign reaches the view model's messageId only if
 * canDisplay accepts its name. onDisplay then reports an impression, a Primary action reports a
 * click carrying the action's URL, and a Dismiss action reports a dismissal. Each test attaches
 * the view model to an activity and idles the main looper before showing anything. Each show is
 * also followed by an idle, so the delivered message can be read from messageId.
 */
package networkapp.presentation.messaging.main.viewmodel

import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import common.presentation.messaging.main.viewmodel.InAppMessageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppMessageHandlerImplTest {

    /**
     * The one campaign name the test view model accepts; any other name is refused.
     */
    private val shown = "Repeater Details LED"

    /**
     * The constructor parameter is copied into a field because a plain constructor parameter
     * cannot be read from canDisplay.
     */
    private class LedMessageViewModel(shown: String) : InAppMessageViewModel(InAppMessageHandlerImpl()) {
        private val accepted = shown
        override fun canDisplay(messageId: String) = messageId == accepted
    }

    private fun message(campaign: String) = CardMessage(
        CampaignMetadata("campaign-$campaign", campaign),
        Text("Voyant du répéteur"),
        Text("Le voyant indique la qualité du signal."),
        Action("https://help.invalid/led", Button(Text("En savoir plus"))),
        null,
    )

    /**
     * Resets Firebase after each test so that listeners and the attached handler do not carry
     * over.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun messageHandedToInAppMessagingIsShownAndItsActionsReachTheCallbacks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = LedMessageViewModel(shown)
        viewModel.attach(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // Listeners are added after attach and before any show, so each report for the shown
        // campaign is captured.
        val messaging = FirebaseInAppMessaging.getInstance()
        val impressions = mutableListOf<String>()
        val clicks = mutableListOf<Pair<String, String?>>()
        val dismissals = mutableListOf<String>()
        messaging.addImpressionListener { impressions += it.campaignMetadata.campaignName }
        messaging.addClickListener { message, action -> clicks += message.campaignMetadata.campaignName to action.actionUrl }
        messaging.addDismissListener { dismissals += it.campaignMetadata.campaignName }

        // a campaign the screen can't show is not taken
        messaging.show(message("Other campaign"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.messageId.value)

        // The accepted name is delivered, and messageId then holds the campaign name.
        messaging.show(message(shown))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, viewModel.messageId.value)

        // shown: an impression, not yet a click
        viewModel.onDisplay()
        assertEquals(listOf(shown), impressions)
        assertEquals(emptyList<Pair<String, String?>>(), clicks)

        // A Primary action for the shown campaign is reported as a click with the campaign's
        // action URL. It is not reported as a dismissal.
        viewModel.onUserAction(InAppMessageDisplayAction.Primary(shown))
        assertEquals(listOf(shown to "https://help.invalid/led"), clicks)
        assertEquals(emptyList<String>(), dismissals)
    }

    @Test
    fun closingTheMessageReportsADismissal() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = LedMessageViewModel(shown)
        viewModel.attach(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val messaging = FirebaseInAppMessaging.getInstance()
        val dismissals = mutableListOf<String>()
        messaging.addDismissListener { dismissals += it.campaignMetadata.campaignName }

        messaging.show(message(shown))
        shadowOf(Looper.getMainLooper()).idle()
        // Dismiss carries no id; it applies to the message currently held, which was delivered
        // just above.
        viewModel.onUserAction(InAppMessageDisplayAction.Dismiss)

        assertEquals(listOf(shown), dismissals)
        // The dismissal is reported to Firebase only; the view model's action stays null.
        assertNull(viewModel.action.value)
    }
}
