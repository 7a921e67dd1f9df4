/*
 * Deletes a voicemail through the box's phone API, then refreshes the list; a failing delete skips
 * the refresh.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
internal fun PhoneMessageListViewModel.delete(id: String) = viewModelScope.launch(errorHandler) {
    useCase.phoneRepo.getApi(boxId).deleteVoicemail(id).exec()
    refreshMessages()
}
