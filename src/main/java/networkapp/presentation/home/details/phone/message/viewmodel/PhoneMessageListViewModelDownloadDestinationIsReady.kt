/*
 * Writes a voicemail to the file the view picked once that file is ready. It shows download
 * feedback for at least a minimum time. The voicemail ID comes from the pending
 * CreateDownloadDestination action, so download must have run first.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import networkapp.domain.equipment.usecase.VoicemailUseCase
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction

internal fun PhoneMessageListViewModel.downloadDestinationIsReady(fileUri: Uri) {
    // Any other pending action means no destination was requested, so nothing is downloaded.
    val dest = _action.value as? PhoneMessageAction.CreateDownloadDestination ?: return
    viewModelScope.launch(errorHandler) {
    val job = viewModelScope.launch {
        _feedback.value = PhoneMessageListViewModel.Feedback.Download.Started
        delay(PhoneMessageListViewModel.FEEDBACK_DURATION)
    }
    useCase.downloadVoicemail(boxId, dest.voicemailId, VoicemailUseCase.VoicemailDestination.Documents(fileUri))
    // Success appears only once both the download and the minimum feedback delay are done; a
    // failed download never reaches this line.
    job.invokeOnCompletion { _feedback.value = PhoneMessageListViewModel.Feedback.Download.Success }
    }
}
