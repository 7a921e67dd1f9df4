/*
 * open rebuilds what the global navigation action delivers: it turns the action's argument bundle
 * into a key-to-value map for diViewModel, so the view model gets the same arguments the sheet
 * would. It then inflates the bottom message layout into a bare themed activity, binds it, and
 * lets BottomMessageViewHolder wire the view model to the views. Idling the main looper lets the
 * posted updates reach the views before anything is asserted. Each test then observes goToUrl and
 * reads result to tell opening a link apart from ending the message.
 */
package common.presentation.messaging.message

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import common.presentation.messaging.common.model.MessageResult
import common.presentation.messaging.display.bottom.ui.BottomMessageViewHolder
import common.presentation.messaging.message.mapper.EnrollmentMessageMapper
import common.presentation.messaging.message.viewmodel.EnrollmentMessageViewModel
import common.presentation.messaging.remote.model.EnrollmentMessage
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import fr.evlevel.presentation.databinding.BottomMessageDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/**
 * The enrollment message sheet as the global action opens it: its view model, built by the app's component from the
 * action's arguments, and the bottom message layout and holder; the button opens the message's link, or, without a
 * link, ends the message with the primary action.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentMessageScreenTest {

    /**
     * The app theme is set so the layout's styled attributes resolve when it is inflated.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_Network) }

    private fun open(message: EnrollmentMessage): Pair<EnrollmentMessageViewModel, BottomMessageDialogBinding> {
        val arguments = BoxFeaturesDirections.actionGlobalEnrollmentMessage(message).arguments
        // Bundle.get is deprecated, but it is the getter that returns a value of any type, which
        // the map needs.
        @Suppress("DEPRECATION")
        val viewModel = diViewModel(
            EnrollmentMessageViewModel::class.java,
            arguments.keySet().associateWith { arguments.get(it) }
        )
        val binding = BottomMessageDialogBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.bottom_message_dialog, null).also { activity.setContentView(it) }
        )
        // Building the holder wires the view model to the views, and its instance is not needed
        // afterwards.
        BottomMessageViewHolder(binding, activity, viewModel, EnrollmentMessageMapper())
        // Lets the view model's first values reach the bound views before open returns.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to binding
    }

    @Test
    fun theSheetShowsTheMessageAndItsButtonOpensTheLink() {
        val (viewModel, binding) = open(
            EnrollmentMessage("m1", "Nouveau", "Une offre pour vous", EnrollmentMessage.Action("Découvrir", "https://isp.example/offer"))
        )
        val opened = mutableListOf<Intent>()
        viewModel.goToUrl.observeForever { opened += it }

        assertEquals("Nouveau", binding.inAppMessageTitle.text.toString())
        assertEquals("Une offre pour vous", binding.inAppMessageDesc.text.toString())
        // inAppMessageButton wraps the clickable view: getText reads its label, and button is the
        // view that takes the click below.
        assertEquals("Découvrir", binding.inAppMessageButton.getText().toString())

        binding.inAppMessageButton.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opened.size)
        assertEquals(Intent.ACTION_VIEW, opened[0].action)
        assertEquals("https://isp.example/offer", opened[0].data.toString())
        // Opening a link leaves result unset, so this click does not end the message.
        assertTrue(viewModel.result.value == null)
    }

    @Test
    fun withoutALinkTheButtonEndsTheMessage() {
        // An empty link in the action is the case with no link.
        val message = EnrollmentMessage("m2", "Nouveau", "Sans lien", EnrollmentMessage.Action("OK", ""))
        val (viewModel, binding) = open(message)
        val opened = mutableListOf<Intent>()
        viewModel.goToUrl.observeForever { opened += it }

        binding.inAppMessageButton.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(opened.isEmpty())
        // The result carries the PRIMARY action and the very message that was given.
        assertEquals(MessageResult.Action.PRIMARY, viewModel.result.value!!.action)
        assertEquals(message, viewModel.result.value!!.message)
    }
}
