/*
 * Loads one device's editable name and type for a box and LAN interface, keeps the loaded values
 * as an untouched original beside a working copy, and lets the user validate only while the two
 * differ. Navigation arguments are read from the saved state through the argument delegate, and
 * the load starts from init, so originalDevice must be set before checkValidate or onTypeEditClick
 * can run. Validation sends the update, publishes the returned device on done and records the old
 * and new type for analytics.
 */
package networkapp.presentation.device.edit.name.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.common.model.AnalyticsBasicValue
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.analytics.device.mapper.AnalyticsDeviceTypeToString
import networkapp.domain.device.customization.usecase.DeviceCustomizationUseCase
import networkapp.domain.device.main.model.DeviceUpdate
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceTypeToDomain
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.name.model.DeviceEdit

class DeviceEditViewModel(
	override val savedStateHandle: SavedStateHandle,
	private val useCase: DeviceCustomizationUseCase,
	imageUseCase: ImageUseCase,
	private val statsUseCase: AnalyticsDeviceUseCase,
) : RequestStatusViewModel(null), ImageManagerViewModel {

	/**
	 * Each access reads the saved state again and throws IllegalArgumentException when the key is
	 * absent; imageManager reads boxId during construction, so a missing box id fails there.
	 */
	private val boxId: String by argument()
	private val deviceId: String by argument()
	private val lanInterface: String by argument()

	override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

	/**
	 * Set only by a successful load; reading it before that throws, which makes a loaded device a
	 * precondition of the handlers below.
	 */
	private lateinit var originalDevice: DeviceEdit

	/** Currently edited device info. **/
	private val _deviceEdit: MutableLiveData<DeviceEdit?> = MutableLiveData()
	val deviceEdit: LiveData<DeviceEdit?> = _deviceEdit

	/** Will be set the edited device once validated. */
	private val _done: MutableLiveData<Device?> = MutableLiveData()
	val done: LiveData<Device?> = _done

	/** The device has been edited and can be validated. */
	private val _canValidate: MutableLiveData<Boolean> = MutableLiveData(false)
	val canValidate: LiveData<Boolean> = _canValidate

	/** Current validate status. */
	private val _validateStatus: MutableLiveData<RequestStatus> = MutableLiveData()
	val validateStatus: LiveData<RequestStatus> = _validateStatus

	sealed interface Route {
		data class EditType(val boxId: String, val type: DeviceType) : Route
	}

	private val _route: SingleLiveEvent<Route> = SingleLiveEvent()
	val route: LiveData<Route> = _route

	init {
		retry()
	}

	/** Loads the device to edit (again, after a failed load). */
	fun retry() {
		viewModelScope.launch(errorHandler) {
			setLoading()
			// The domain device's primary name becomes the editable name, and the same instance is
			// stored as both the working copy and the original, so canValidate starts false.
			_deviceEdit.value = useCase.getDeviceEdit(boxId, lanInterface, deviceId)
				.let { result ->
					DeviceDomainToPresentationMapper().invoke(result.device)
						.run {
							DeviceEdit(
								id = id,
								defaultName = defaultName,
								name = primaryName,
								type = type,
							)
						}
				}
				.also {
					originalDevice = it
				}
			// Load progress and failures go through the shared request status, kept apart from the
			// validation status.
			checkValidate()
			setDone()
		}
	}

	/**
	 * Reads a navigation argument from [savedStateHandle], keyed by the [ViewModelArgument] name
	 * when one is set, otherwise by the property name.
	 */
	private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
		val key = property.annotations
			.filterIsInstance<ViewModelArgument>()
			.firstOrNull()
			?.argumentName
			?.takeIf { it.isNotEmpty() }
			?: property.name
		savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
	}

	private fun checkValidate() {
		// Structural equality: renaming "TV" to "TV2" enables validation, and renaming it back to
		// "TV" disables it again.
		_canValidate.value = originalDevice != deviceEdit.value
	}

	fun onDeviceNameChanged(name: String) {
		val currentEdit = _deviceEdit.value
		// The copy is published only when it differs, so observers see no repeated identical
		// value; nothing happens while no device is loaded.
		currentEdit?.copy(name = name)
			?.takeIf { it != currentEdit }
			?.let { _deviceEdit.value = it }
		checkValidate()
	}

	fun onTypeEditClick() {
		// Uses the original type when no working copy exists.
		_route.value = Route.EditType(boxId, deviceEdit.value?.type ?: originalDevice.type)
	}

	fun onTypeSelected(type: DeviceType) {
		val currentEdit = _deviceEdit.value
		currentEdit?.copy(type = type)
			?.takeIf { it != currentEdit }
			?.let { _deviceEdit.value = it }
		checkValidate()
	}

	fun onValidate() {
		// Does nothing when no device is loaded; progress and errors are reported on
		// validateStatus only.
		deviceEdit.value?.let { deviceEdit ->
			viewModelScope.launch(errorHandler(_validateStatus)) {
				val newType = deviceEdit.type

				setLoading(_validateStatus)
				// done receives the device returned by the update call, mapped for display, not
				// the local edit.
				_done.value = DeviceUpdate(
					id = deviceEdit.id,
					primaryName = deviceEdit.name,
					type = DeviceTypeToDomain.invoke(newType.type),
				).let { deviceUpdate -> useCase.updateDevice(boxId, lanInterface, deviceUpdate) }
					.let { device -> DeviceDomainToPresentationMapper().invoke(device) }
					.also {
						// Runs only after the update call returns, so a failed update records no
						// analytics event.
						val oldDomainType = DeviceTypeToDomain.invoke(originalDevice.type.type)
						val newDomainType = DeviceTypeToDomain.invoke(newType.type)
						statsUseCase.repository.onClick(
							arrayOf("deviceEditValidation"),
							AnalyticsParam("oldIcon", AnalyticsBasicValue(AnalyticsDeviceTypeToString().invoke(oldDomainType))),
							AnalyticsParam("newIcon", AnalyticsBasicValue(AnalyticsDeviceTypeToString().invoke(newDomainType))),
						)
					}
				setDone(_validateStatus)
			}
		}
	}

	/**
	 * Reports the given screen class under the fixed "deviceEdit" screen name.
	 */
	fun setCurrentScreen(screenClass: KClass<*>) {
		statsUseCase.repository.setCurrentScreen(screenClass, "deviceEdit")
	}
}
