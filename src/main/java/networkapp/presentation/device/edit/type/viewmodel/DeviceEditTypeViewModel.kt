/*
 * Lets the user pick a device type for one box: it loads the type list and per-category collapse
 * state into a single LiveData, saves category toggles, and emits a Route once a type is chosen.
 * Loading starts from init through retry. The other handlers copy from the loaded _deviceEditType.
 * Before the first load finishes, a toggle is still saved but does not update the UI, and a
 * selection is ignored.
 */
package networkapp.presentation.device.edit.type.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.device.customization.usecase.DeviceCustomizationUseCase
import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.mapper.DeviceCategoryToPresentation
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.type.mapper.DeviceToEditTypeUi
import networkapp.presentation.device.edit.type.model.DeviceEditType

class DeviceEditTypeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DeviceCustomizationUseCase,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    private val boxId by argument<String>()
    /**
     * Read from the "type" key instead of the property name.
     */
    @ViewModelArgument("type")
    private val originalType by argument<DeviceType>()

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _deviceEditType = MutableLiveData<DeviceEditType>()
    val deviceEditType: LiveData<DeviceEditType> = _deviceEditType

    private val _done = MutableLiveData<Route>()
    val done: LiveData<Route> = _done

    init {
        // Runs after the property initializers above, so the LiveData fields already exist when
        // the load starts.
        retry()
    }

    /** Loads the device types (again, after a failed load). */
    fun retry() {
        // If either use case call throws, setDone is skipped and the exception goes to
        // errorHandler, so calling retry again repeats the whole load.
        viewModelScope.launch(errorHandler) {
            setLoading()

            // The mapper builds the screen model from the starting type, the list of selectable
            // types and the saved collapse flags.
            _deviceEditType.value = DeviceToEditTypeUi()(
                originalType,
                useCase.getDeviceTypeListNoFree(boxId),
                useCase.getDeviceCategoryListCollapseState(boxId)
            )

            setDone()
        }
    }

    // Reads a saved state argument, keyed by the ViewModelArgument name if set, else by the property name
    private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A key stored with a null value fails the same way as an absent key.
        savedStateHandle.get<T>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun onCategoryToggled(category: DeviceType.Category, isExpand: Boolean) {
        val hostCategory = when (category) {
            DeviceType.Category.PERSONAL_DEVICE -> Device.HostType.Category.PERSONAL_DEVICE
            DeviceType.Category.NETWORK -> Device.HostType.Category.NETWORK
            DeviceType.Category.MULTIMEDIA -> Device.HostType.Category.MULTIMEDIA
            DeviceType.Category.HOME -> Device.HostType.Category.HOME
            DeviceType.Category.OTHER -> Device.HostType.Category.OTHER
        }
        val collapseState = useCase.getDeviceCategoryListCollapseState(boxId).toMutableMap()
        // The setting stores "collapsed", the inverse of the UI flag; for example, expanding
        // NETWORK stores false.
        collapseState[hostCategory] = !isExpand
        val repository = useCase.deviceSettingsRepository
        // Only the collapse map is replaced in the saved settings, re-keyed to the API category
        // type, then written back with the box preferences. The whole write runs synchronously on
        // the caller's thread.
        repository.getDeviceSettings(boxId)
            .copy(
                categoryCollapseStatus = collapseState.mapKeys { (type, _) ->
                    when (type) {
                        Device.HostType.Category.PERSONAL_DEVICE -> LanHost.Category.personal_device
                        Device.HostType.Category.NETWORK -> LanHost.Category.network
                        Device.HostType.Category.MULTIMEDIA -> LanHost.Category.multimedia
                        Device.HostType.Category.HOME -> LanHost.Category.home
                        Device.HostType.Category.OTHER -> LanHost.Category.other
                    }
                }
            )
            .update(repository.getBoxPreferences(boxId))
        // The state is read back after the write so the UI shows what was stored. The LiveData is
        // set only when the map actually changed.
        _deviceEditType.value?.let { current ->
            useCase.getDeviceCategoryListCollapseState(boxId)
                .mapKeys { DeviceCategoryToPresentation(it.key) }
                .let { map ->
                    current.copy(categoryCollapseState = map)
                        .takeUnless { it == current }
                        ?.let {
                            _deviceEditType.value = it
                        }
                }
        }
    }

    fun onSelectedDeviceType(type: DeviceType.Type) {
        viewModelScope.launch {
            // If nothing is loaded yet, or the tapped type is already current, the coroutine
            // returns and no route is emitted.
            _deviceEditType.value
                ?.copy(currentType = type)
                .takeUnless { it == _deviceEditType.value }
                ?.let { _deviceEditType.value = it }
                ?: return@launch

            // Waits 400 ms so the new selection is visible before the screen closes.
            delay(CLOSE_DELAY)

            // Emits Selected with the list entry whose type matches. If no entry matches, it emits
            // Quit.
            _deviceEditType.value?.let { device ->
                _done.value = device.types.firstOrNull { it.type == type }
                    ?.let { Route.Selected(it) }
                    ?: Route.Quit
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceIconEdit")
    }

    /**
     * The value posted on done; the observing screen acts on Selected or Quit.
     */
    sealed interface Route {
        data class Selected(
            val type: DeviceType
        ) : Route

        data object Quit : Route
    }

    companion object {
        private const val CLOSE_DELAY = 400L
    }
}
