/*
 * Marks a voicemail read or unread on the box, refreshes the messages, then publishes how many
 * remain unread.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import fr.evlevel.android.fbxosapi.api.requestdata.VoicemailData

internal fun PhoneMessageListViewModel.setReadStatus(id: String, isRead: Boolean) {
    launchData {
        useCase.phoneRepo.getApi(boxId).editVoicemail(id, VoicemailData(isRead)).exec()
        refreshMessages()

        // Publish the number of messages still unread
        _phoneMessages.value?.messages
            ?.count { !it.isRead }
            ?.let(_readStatusChanged::setValue)
    }
}
