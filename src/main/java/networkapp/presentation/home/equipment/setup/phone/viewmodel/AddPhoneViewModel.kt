/*
 * Supplies the add-phone setup flow with a circular phone picture that matches the user's box
 * model, and records when the phone-plugged step is finished. Both actions use the boxId argument
 * and launch in viewModelScope with the inherited errorHandler. fetchPhoneImage reads the box and
 * its stored configuration, maps them to a model, picks a drawable and publishes it through
 * phoneImage. onPlugged saves the updated phone settings before it calls setDone.
 */
package networkapp.presentation.home.equipment.setup.phone.viewmodel

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.viewmodel.argument
import fr.evlevel.network.R

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.data.device.mapper.ServerModelToDomain
import networkapp.domain.analytics.setup.phone.AnalyticsPhoneUseCase
import networkapp.domain.equipment.model.Server
import networkapp.domain.equipment.usecase.PhoneUseCase
import networkapp.domain.equipment.usecase.ServerUseCase

class AddPhoneViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val serverUseCase: ServerUseCase,
    val useCase: PhoneUseCase,
    private val imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsPhoneUseCase
) : RequestStatusViewModel() {

    private val boxId: String by argument()

    private val _phoneImage = MutableLiveData<Drawable>()
    val phoneImage: LiveData<Drawable> = _phoneImage

    fun fetchPhoneImage(width: Int, height: Int) {
        // On the first call the value is null, so the check fails and the image loads. A second
        // request for the same size, such as 200x200 after 200x200, returns early if the current
        // drawable's intrinsic size already matches.
        if (_phoneImage.value?.intrinsicWidth == width &&
            _phoneImage.value?.intrinsicHeight == height
        ) {
            return // refresh only if needed
        }
        viewModelScope.launch(errorHandler) {
            val preferences = serverUseCase.serverRepo.preferences
            val box = preferences.getBox(boxId)
            val configuration = preferences.loadBoxConfiguration(boxId)
            // Ultra is matched by type rather than by a single value, so every Ultra variant gets
            // the same image. Unknown falls back to the generic server icon.
            val model = ServerModelToDomain.invoke(box, configuration.boxModel)
            val resource =
                when (model) {
                    Server.Model.Revolution -> R.drawable.img_phone_revolution
                    Server.Model.Mini -> R.drawable.img_phone_mini_4_k
                    Server.Model.Delta -> R.drawable.img_phone_delta
                    Server.Model.One -> R.drawable.img_phone_one
                    Server.Model.Pop -> R.drawable.img_phone_v_8
                    is Server.Model.Ultra -> R.drawable.img_phone_v9
                    Server.Model.Unknown -> R.drawable.ic_server_unknown
                }
            // viewModelScope runs on the main dispatcher, so the value can be set directly.
            _phoneImage.value = imageUseCase.imageManager.cropCircle(resource, width, height)
        }
    }

    fun onPlugged() {
        viewModelScope.launch(errorHandler) {
            val phoneRepo = useCase.phoneRepo
            // Mark the plugged step as done in the stored phone settings
            phoneRepo.savePhoneSettings(
                boxId,
                phoneRepo.appPreferences.getPhoneSettings(boxId).copy(
                    isPluggedSearchDone = true
                )
            )
            // This is reached only after the save returns; if the save throws, setDone is skipped.
            setDone()
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Every screen from this flow is reported under the fixed "addPhone" tag.
        statsUseCase.repository.setCurrentScreen(screenClass, "addPhone")
    }
}
