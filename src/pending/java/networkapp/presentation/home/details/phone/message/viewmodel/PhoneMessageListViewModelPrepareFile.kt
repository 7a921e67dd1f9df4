/*
 * Publishes the message as Loading with no URI, downloads it into the cache, and then publishes it
 * again with the URI.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import networkapp.domain.equipment.usecase.VoicemailUseCase
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState
import networkapp.presentation.home.details.phone.message.model.PhonePlayingMessage

internal suspend fun PhoneMessageListViewModel.prepareFile(id: String, positionMillis: Int) {
    val state = PhoneMessagePlayingState.Loading(positionMillis)
    var message = PhonePlayingMessage(id, null, positionMillis, state)
    // Setting this before the download lets observers see the Loading state while the file is
    // fetched.
    playingMessage = message
    val uri = useCase.downloadVoicemail(getBoxId(), id, VoicemailUseCase.VoicemailDestination.Cache)
    message = message.copy(uri = uri)
    // The state stays Loading here; if the download throws, the message keeps a null URI.
    playingMessage = message
}
