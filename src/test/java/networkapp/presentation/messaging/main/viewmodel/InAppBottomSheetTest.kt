/*
 * Builds the app's bottom-sheet message chain by hand, without the dependency component. The chain
 * is a configuration repository, a message repository, a use case, a handler and a view model,
 * plus a view holder bound to an inflated inapp_message_bottom layout. The first test feeds a
 * modal campaign through Firebase and checks several things. The sheet draws the app's own strings
 * instead of Firebase's texts, a button click reaches both Firebase's click listeners and the view
 * model's action, and the campaign cannot be displayed again. The second test shows that an id the
 * sheet has no content for becomes an Error action.
 */
package networkapp.presentation.messaging.main.viewmodel

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.InappMessageBottomBinding
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.inappmessages.repository.InAppMessageRepositoryImpl
import networkapp.domain.inappmessage.usecase.InAppMessageUseCase
import networkapp.presentation.messaging.display.ui.InAppBottomSheetViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own in-app message sheet (InAppBottomSheetViewHolder over InAppMessageViewModelImpl, built as the
 * component would): a campaign handed to the In-App Messaging stand-in is drawn from the app's resources, its
 * button reports the click to Firebase, and once shown the same campaign is not taken again.
 */
@RunWith(RobolectricTestRunner::class)
class InAppBottomSheetTest {

    /**
     * Clears the Firebase instances after each test so the next one gets a fresh In-App Messaging
     * with no listeners left over.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Firebase's title "Firebase title" and button "Voir" differ from the app's strings, so the
     * assertions show which texts the sheet drew. The body is null and the data map is empty.
     */
    private fun modal(campaign: String) = ModalMessage(
        CampaignMetadata("id-$campaign", campaign), Text("Firebase title"), null,
        Action("https://help.invalid/led", Button(Text("Voir"))), emptyMap()
    )

    @Test
    fun theLedCampaignIsDrawnByTheAppsSheetItsButtonClicksAndItIsShownOnce() {
        // The theme is set before setup so that the layout inflated below resolves the app's theme
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_Network) }.setup().get()
        val useCase = InAppMessageUseCase(InAppMessageRepositoryImpl(AppConfigurationRepository(activity.applicationContext)))
        val viewModel = InAppMessageViewModelImpl(InAppMessageHandlerImpl(), useCase)
        val view = LayoutInflater.from(activity).inflate(R.layout.inapp_message_bottom, null).also { activity.setContentView(it) }
        val binding = InappMessageBottomBinding.bind(view)
        // Created only for its effect of binding the view to the view model; the reference is not
        // kept.
        InAppBottomSheetViewHolder(view, activity, viewModel)
        // Idling the main looper after attach runs whatever attach posted before any message is
        // shown.
        viewModel.attach(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val messaging = FirebaseInAppMessaging.getInstance()
        val clicks = mutableListOf<String?>()
        messaging.addClickListener { _, action -> clicks += action.actionUrl }
        val actions = mutableListOf<InAppMessageDisplayAction?>()
        // Observed without a lifecycle, so every value set during the test is recorded.
        viewModel.action.observeForever { actions += it }

        messaging.show(modal("Repeater Details LED"))
        shadowOf(Looper.getMainLooper()).idle()
        // The texts come from the app's resources for this campaign name, not from the Firebase
        // message.
        assertEquals(activity.getString(R.string.inapp_message_led_title), binding.inAppMessageTitle.text.toString())
        assertEquals(activity.getString(R.string.inapp_message_led_button), binding.inAppMessageButton.getText().toString())
        // Reports the message as displayed, as the screen would once the sheet is visible.
        viewModel.onDisplay()

        binding.inAppMessageButton.button.performClick()
        assertEquals(listOf("https://help.invalid/led"), clicks)
        // Exactly one non-null action is emitted: a Primary whose messageId is the campaign name.
        assertEquals("Repeater Details LED", (actions.filterNotNull().single() as InAppMessageDisplayAction.Primary).messageId)
        // Once shown and clicked, the same campaign is refused, so it is displayed only once.
        assertFalse(viewModel.canDisplay("Repeater Details LED"))
    }

    @Test
    fun anIdTheSheetDoesNotKnowIsReportedAsAnError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_Network) }.setup().get()
        // A bare subclass of the base view model that accepts every id, so the outcome depends
        // only on the view holder.
        val viewModel = object : common.presentation.messaging.main.viewmodel.InAppMessageViewModel() {
            override fun canDisplay(messageId: String) = true
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.inapp_message_bottom, null)
        InAppBottomSheetViewHolder(view, activity, viewModel)
        val actions = mutableListOf<InAppMessageDisplayAction?>()
        viewModel.action.observeForever { actions += it }

        // Setting _messageId directly skips Firebase. The assertion follows without idling, so the
        // holder's Error is emitted within this assignment.
        viewModel._messageId.value = "Unknown campaign"
        assertEquals(listOf(InAppMessageDisplayAction.Error), actions)
    }
}
