package networkapp.presentation.home.details.phone.permission.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * This does the same as rejection: mark the contact permission as asked, save, then fire quit.
 */
internal fun ContactPermissionViewModel.onPermissionGranted() {
    viewModelScope.launch {
        val id = boxId
        val phoneRepo = useCase.phoneRepo
        phoneRepo.savePhoneSettings(
            id,
            phoneRepo.appPreferences.getPhoneSettings(id).copy(contactPermissionAsked = true)
        )
        _gotToNextScreen.call()
    }
}
