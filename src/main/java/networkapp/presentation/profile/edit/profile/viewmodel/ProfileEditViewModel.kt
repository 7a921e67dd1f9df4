/*
 * Backs a screen that creates a new profile on a box when no profile id argument is given, or
 * edits an existing one when it is. At start it loads the profile if there is an id, builds a
 * fixed list of twelve selectable icons and stores the first UI state as a baseline. The name and
 * icon setters replace the state with copies and then recompute whether validation is allowed by
 * comparing against that baseline. validate checks the name locally, then calls edit or create and
 * emits the resulting profile id. Deletion, the button text and the analytics screen name also
 * depend on whether the id is present.
 */
package networkapp.presentation.profile.edit.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.LongWrapper
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import fr.evlevel.network.R

import kotlinx.coroutines.launch

import kotlin.reflect.KClass

import networkapp.domain.analytics.profil.details.AnalyticsProfileDetailsUseCase
import networkapp.domain.profile.model.ProfileUpdate
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.profile.common.mapper.ProfileIconToColor
import networkapp.presentation.profile.edit.profile.model.ProfileEditUi

/**
 * Both savedStateHandle arguments, boxId and profileId, are read through the argument() delegate,
 * so they must be present in the handle before these properties are first used.
 */
public class ProfileEditViewModel(
    override val savedStateHandle: SavedStateHandle,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsProfileDetailsUseCase,
    private val useCase: ProfileManagementUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    val boxId: String by argument()

    val profileId: LongWrapper? by argument()

    /**
     * Set once in init; change detection compares it with the current state using ProfileEditUi
     * equality, so setting a field back to its starting value counts as unchanged again.
     */
    private var originalData: ProfileEditUi? = null

    private val _profileEdit = MutableLiveData<ProfileEditUi>()
    val profileEdit: LiveData<ProfileEditUi> = _profileEdit

    /**
     * Starts false, so validation stays disabled until checkValidate sees a change.
     */
    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _updateDone = SingleLiveEvent<Long>()
    val updateDone: LiveData<Long> = _updateDone

    private val _deleteDone = SingleLiveEvent<Unit>()
    val deleteDone: LiveData<Unit> = _deleteDone

    private val _requestDelete = SingleLiveEvent<String>()
    val requestDelete: LiveData<String> = _requestDelete

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    private val _iconSelected = SingleLiveEvent<Unit>()
    val iconSelected: LiveData<Unit> = _iconSelected

    /**
     * Built during construction and reads boxId right away, so the boxId argument must already be
     * in savedStateHandle.
     */
    override val imageManager: ImageManager =
        ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            val profile = profileId?.let {
                useCase.getProfile(boxId, it.value)
            }
            _profileEdit.value = with(useCase.profileIconRepository) {
                val urlList = listOf(
                    "/resources/images/profile/profile_01.png",
                    "/resources/images/profile/profile_02.png",
                    "/resources/images/profile/profile_03.png",
                    "/resources/images/profile/profile_04.png",
                    "/resources/images/profile/profile_05.png",
                    "/resources/images/profile/profile_06.png",
                    "/resources/images/profile/profile_07.png",
                    "/resources/images/profile/profile_08.png",
                    "/resources/images/profile/profile_09.png",
                    "/resources/images/profile/profile_10.png",
                    "/resources/images/profile/profile_11.png",
                    "/resources/images/profile/profile_12.png"
                )
                val avatarColors = ProfileIconToColor.colors
                // Gives -1 when there is no profile, when the profile has no icon, or when its URL
                // is not in urlList; a profile with profile_03.png gives index 2, so only the
                // third Icon is marked selected.
                val iconIndex = profile?.icon?.let { urlList.indexOf(it) } ?: -1
                // The state object is also kept as originalData, so nothing counts as changed
                // until a setter produces a different copy.
                ProfileEditUi(
                    name = profile?.name ?: "",
                    iconList = urlList.mapIndexed { index, url ->
                        ProfileEditUi.Icon(
                            url = url,
                            color = ProfileIconToColor(url),
                            selected = iconIndex == index
                        )
                    },
                    iconIndex = iconIndex,
                    showDeleteButton = profile != null,
                    validateButtonText = if (profile == null) {
                        // A new profile shows the "next" label, and an existing one shows the
                        // validate label.
                        R.string.next
                    } else {
                        R.string.profile_edit_validate_button
                    },
                    nameError = null
                ).also { originalData = it }
            }
            // Reached only when loading did not throw; a failure goes to errorHandler instead.
            setDone()
        }
    }

    public fun deleteProfile() {
        // Does nothing when there is no profile id, because there is nothing to delete.
        profileId?.let {
            viewModelScope.launch(errorHandler) {
                useCase.repository.api(boxId).deleteProfile(it.value).exec()
                // Reached only after exec() returns; if it throws, the coroutine ends and no
                // delete event is sent.
                _deleteDone.call()
            }
        }
    }

    public fun checkValidate() {
        // True only when the state differs from the baseline and an icon is chosen. For example, a
        // new profile with a typed name but no icon has iconIndex -1, so the result is false.
        _canValidate.value = originalData != _profileEdit.value &&
                (_profileEdit.value == null || _profileEdit.value?.iconIndex != -1)
    }

    public fun hasDataChanged(): Boolean = originalData != _profileEdit.value

    public fun onDeleteButtonClick() {
        // The elvis return skips the event when no state is loaded or the name is null.
        _requestDelete.value = _profileEdit.value?.name ?: return
    }

    /**
     * Chooses the analytics name by the same profileId check used in init and in validate.
     */
    public fun setCurrentScreen(screenClass: KClass<out Any>) {
        if (profileId == null) {
            statsUseCase.repository.setCurrentScreen(screenClass, PROFILE_ADD_SCREEN_NAME)
        } else {
            statsUseCase.repository.setCurrentScreen(screenClass, PROFILE_EDIT_SCREEN_NAME)
        }
    }

    public fun setProfileIcon(iconUrl: String?) {
        _profileEdit.value = _profileEdit.value?.let { uiData ->
            val newIndex = uiData.iconList.indexOfFirst { it.url == iconUrl }
            uiData.copy(
                iconList = uiData.iconList.mapIndexed { index, icon ->
                    icon.copy(selected = index == newIndex)
                },
                iconIndex = newIndex
            )
        }
        checkValidate()
        // Sent even if no state was loaded yet.
        _iconSelected.call()
    }

    public fun setProfileName(name: String?) {
        // Keeps any earlier nameError; it is recomputed only in validate.
        _profileEdit.value = _profileEdit.value?.copy(name = name)
        checkValidate()
    }

    public fun validate() {
        // Only null or empty names are rejected, so a name made of spaces passes.
        val nameError = if (_profileEdit.value?.name.isNullOrEmpty()) {
            R.string.profile_edit_name_error_empty
        } else {
            null
        }
        _profileEdit.value = _profileEdit.value?.copy(nameError = nameError)
        if (nameError == null) {
            // The state is taken before launching, so edits made while the request runs are not
            // sent.
            val profileToEdit = _profileEdit.value ?: return
            viewModelScope.launch(errorHandler(_validateStatus) {
                // A duplicate-name failure is shown as a name error and returns true; other errors
                // return false and go to the handler's normal path.
                if (it.type == CommonExceptionType.EXISTS) {
                    _profileEdit.value = _profileEdit.value?.copy(nameError = R.string.profile_edit_name_error_exists)
                    _validateStatus.setDone()
                    true
                } else {
                    false
                }
            }) {
                _validateStatus.setLoading()
                val profileIndex = profileToEdit.iconIndex
                val allProfileIcons = profileToEdit.iconList
                val profileNameToUpdate = profileToEdit.name
                // getOrNull with iconIndex -1 gives a null URL, so the update is sent without an
                // icon.
                val repository = useCase.repository

                // Falls back to creating the profile when there is no id or the edit returns nothing
                val profile = profileId?.let { id ->
                    repository.editProfile(
                        boxId,
                        id.value,
                        ProfileUpdate(
                            requireNotNull(profileNameToUpdate) { "Profile name must not be null" },
                            allProfileIcons.getOrNull(profileIndex)?.url
                        )
                    )
                } ?: repository.createProfile(
                    boxId,
                    ProfileUpdate(
                        requireNotNull(profileNameToUpdate) { "Profile name must not be null" },
                        allProfileIcons.getOrNull(profileIndex)?.url
                    )
                )

                _validateStatus.setDone()
                // Emits the id of the profile returned by the edit or create call, which may
                // differ from profileId when creation was used.
                _updateDone.value = profile.id
            }
        }
    }

    internal companion object {
        internal const val PROFILE_ADD_SCREEN_NAME = "profileAdd"
        internal const val PROFILE_EDIT_SCREEN_NAME = "profileEdit"
    }
}
