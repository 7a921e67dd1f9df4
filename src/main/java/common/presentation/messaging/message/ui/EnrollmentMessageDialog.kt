/*
 * Shows an enrollment message as a bottom message and reports what the user does with it to a view
 * model shared with the activity. A fragment-scoped view model drives display, URL navigation and
 * results. Once the view exists, the dialog observes those three streams. It turns display events
 * and results into RemoteMessageAction calls keyed by the message id.
 */
package common.presentation.messaging.message.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.MessageResult
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import common.presentation.messaging.message.mapper.EnrollmentMessageMapper
import common.presentation.messaging.message.viewmodel.EnrollmentMessageViewModel
import common.presentation.messaging.remote.model.EnrollmentMessage
import common.presentation.messaging.remote.model.RemoteMessageAction
import common.presentation.messaging.remote.viewmodel.RemoteMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe

@AndroidEntryPoint
class EnrollmentMessageDialog : Hilt_EnrollmentMessageDialog<EnrollmentMessage>() {

    override val messageMapper = EnrollmentMessageMapper()

    private val enrollmentViewModel by viewModels<EnrollmentMessageViewModel>()
    /**
     * Activity-scoped, so this instance and the forwarding callback it holds are shared with the
     * activity rather than owned by this dialog.
     */
    private val remoteMessageViewModel by activityViewModels<RemoteMessageViewModel>()

    /**
     * Hands the same fragment-scoped instance to the base class, so the base and this dialog
     * observe one view model.
     */
    override val messageViewModel: BottomMessageViewModel<EnrollmentMessage>
        get() = enrollmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed and
        // are not added twice when it is recreated.
        enrollmentViewModel.goToUrl.observe(viewLifecycleOwner, ::goToUrl)

        enrollmentViewModel.result.observe(viewLifecycleOwner, ::onResult)
        enrollmentViewModel.onDisplay.observe(viewLifecycleOwner, ::onDisplay)
    }

    private fun onResult(result: MessageResult) {
        // Only clicks and dismissals are forwarded to the remote message source
        val enrollmentResult = when (result.action) {
            MessageResult.Action.PRIMARY -> RemoteMessageAction.CLICK
            MessageResult.Action.CLOSE -> RemoteMessageAction.DISMISS
            // A cancel (the sheet swiped away) is reported as a dismissal, so the remote source
            // cannot tell it apart from a close.
            MessageResult.Action.CANCEL -> RemoteMessageAction.DISMISS
            else -> null
        } ?: return

        // When actionForwarding is null, the result is dropped without any call; otherwise the id
        // comes from the message carried in the result.
        remoteMessageViewModel.actionForwarding?.invoke((result.message as EnrollmentMessage).id, enrollmentResult)
    }

    private fun goToUrl(intent: Intent) {
        startActivitySafe(intent)
    }

    private fun onDisplay(id: String) {
        // Like results, a display event is sent only when actionForwarding is set.
        remoteMessageViewModel.actionForwarding?.invoke(id, RemoteMessageAction.DISPLAY)
    }
}
