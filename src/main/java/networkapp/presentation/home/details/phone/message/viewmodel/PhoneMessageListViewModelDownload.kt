package networkapp.presentation.home.details.phone.message.viewmodel

import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction

/**
 * The id travels inside the action; downloadDestinationIsReady reads it back from _action.
 */
internal fun PhoneMessageListViewModel.download(id: String) {
    /* ask the view to create the destination file for this voicemail */
    _action.value = (PhoneMessageAction.CreateDownloadDestination(id, useCase.downloadRepository.getFileNameFromId(id)))
}
