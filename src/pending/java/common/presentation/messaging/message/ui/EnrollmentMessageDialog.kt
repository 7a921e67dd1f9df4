package common.presentation.messaging.message.ui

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

@AndroidEntryPoint
class EnrollmentMessageDialog : MessageDialog<EnrollmentMessage>() {

    override val messageMapper = EnrollmentMessageMapper()

    private val enrollmentViewModel by viewModels<EnrollmentMessageViewModel>()
    /**
     * Scoped to the activity rather than this dialog, so forwarded actions reach an instance that
     * outlives the dialog.
     */
    private val remoteMessageViewModel by activityViewModels<RemoteMessageViewModel>()

    /**
     * Returns the same instance as enrollmentViewModel, so the base dialog and this class share
     * one state.
     */
    override val messageViewModel: BottomMessageViewModel
        get() = enrollmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so a recreated view registers fresh observers without
        // duplicates.
        enrollmentViewModel.goToUrl.observe(viewLifecycleOwner, ::goToUrl)

        enrollmentViewModel.result.observe(viewLifecycleOwner, ::onResult)
        enrollmentViewModel.onDisplay.observe(viewLifecycleOwner, ::onDisplay)
    }

    private fun onResult(result: MessageResult<EnrollmentMessage>) {
        // Only clicks and dismissals are forwarded to the remote message source
        val enrollmentResult = when (result.action) {
            MessageResult.Action.CLICK -> RemoteMessageAction.CLICK
            MessageResult.Action.CLOSE -> RemoteMessageAction.DISMISS
            // A timeout is reported as a dismissal, so the remote source cannot tell it apart from
            // a close.
            MessageResult.Action.TIMEOUT -> RemoteMessageAction.DISMISS
            else -> null
        } ?: return

        remoteMessageViewModel.actionForwarding(result.message.id, enrollmentResult)
    }

    private fun onDisplay(id: String) {
        remoteMessageViewModel.actionForwarding(id, RemoteMessageAction.DISPLAY)
    }
}
