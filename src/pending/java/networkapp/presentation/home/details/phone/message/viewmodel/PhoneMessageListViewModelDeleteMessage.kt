package networkapp.presentation.home.details.phone.message.viewmodel

internal suspend fun PhoneMessageListViewModel.deleteMessage(id: String) {
    // The list is refreshed only after the delete call returns.
    useCase.phoneRepo.getApi(getBoxId()).deleteVoicemail(id).exec()
    refreshMessages()
}
