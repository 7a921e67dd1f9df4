/*
 * Backs a contact-permission prompt screen: onAskPermission fires the one-shot askPermission event
 * for the view to act on, while rejecting stores contactPermissionAsked = true in the phone
 * settings of the box named by the boxId saved-state argument and then fires quit. Settings are
 * read and written inside viewModelScope. setCurrentScreen reports the screen to analytics under a
 * fixed label.
 */
package networkapp.presentation.home.details.phone.permission.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.reflect.KClass
import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.setup.phone.AnalyticsPhoneUseCase
import networkapp.domain.equipment.usecase.PhoneUseCase

class ContactPermissionViewModel(
		override val savedStateHandle: SavedStateHandle,
		internal val useCase: PhoneUseCase,
		private val statsUseCase: AnalyticsPhoneUseCase
) : ViewModel(), ArgumentViewModel {
	
	// Saved state key is the @ViewModelArgument name when set, otherwise the property name
	internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
		val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
			?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
		// The delegate runs on every read of boxId, so a missing argument throws only when boxId
		// is used, here inside the coroutine of onRejectPermission.
		savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
	}
	
	private val _askPermission = SingleLiveEvent<Unit>()
	val askPermission: LiveData<Unit> = _askPermission
	
	/**
	 * Internal so the onPermissionGranted extension can fire it too; exposed read-only as quit.
	 */
	internal val _gotToNextScreen = SingleLiveEvent<Unit>()
	val quit: LiveData<Unit> = _gotToNextScreen
	
	fun onAskPermission() {
		_askPermission.call()
	}
	
	fun onRejectPermission() {
		viewModelScope.launch {
			val id = boxId
			val phoneRepo = useCase.phoneRepo
			// Rejecting also marks the contact permission as asked, so the prompt is not offered again;
			// stored settings are rewritten with only that flag changed.
			phoneRepo.savePhoneSettings(
				id,
				phoneRepo.appPreferences.getPhoneSettings(id).copy(contactPermissionAsked = true)
			)
			// Fired only after savePhoneSettings returns, never before it.
			_gotToNextScreen.call()
		}
	}
	
	fun setCurrentScreen(screenClass: KClass<*>) {
		statsUseCase.repository.setCurrentScreen(screenClass, "phonePermission")
	}
	
}
