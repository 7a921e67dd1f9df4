/*
 * Shares a message's audio file by mapping the use case result to an intent for the view to start.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import networkapp.presentation.home.details.phone.common.mapper.SystemIntentToCallIntent

internal fun PhoneMessageListViewModel.share(id: String) {
    viewModelScope.launch(errorHandler) {
        // If the mapper returns null, no intent is published.
        SystemIntentToCallIntent()(useCase.shareAudioFile(boxId, "", id))?.let(_startIntent::setValue)
    }
}
