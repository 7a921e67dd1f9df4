/*
 * Backs a box settings screen by loading one box's name, domain and HTTPS port into an editable
 * BoxSettings snapshot and saving edits on validation. The setters replace the LiveData snapshot
 * with copies and call checkValidate, which enables validation whenever the snapshot differs from
 * the one loaded in init. validate checks the port through the use case in viewModelScope, then
 * either saves the name and configuration or publishes the valid port range, and emits a one-shot
 * route only on success. Deletion takes two steps: onDeleteButtonClicked emits this box's id, then
 * deleteBox removes the given id and picks a route.
 */
package common.presentation.boxlist.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.analytics.common.model.AnalyticsBooleanValue
import common.domain.analytics.common.model.AnalyticsValue
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.box.usecase.LocalBoxSettingsUseCase
import common.presentation.boxlist.settings.model.BoxSettings
import common.presentation.boxlist.settings.model.Route
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

public class BoxSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: LocalBoxSettingsUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statsUseCase: AnalyticsBoxUseCase,
) : RequestStatusViewModel() {
    // Read from the saved state, under the @ViewModelArgument name if one is given, else the property name
    private val boxId: String by ReadOnlyProperty<BoxSettingsViewModel, String> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read of boxId, so the key is resolved and the saved state
        // read each time; the first read in init throws if the argument is absent, failing
        // construction.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _boxSettings: MutableLiveData<BoxSettings?> = MutableLiveData()
    public val boxSettings: LiveData<BoxSettings?> = _boxSettings

    private val _onDelete: SingleLiveEvent<String?> = SingleLiveEvent()
    public val onDelete: LiveData<String?> = _onDelete

    private val _canValidate: MutableLiveData<Boolean?> = MutableLiveData(false)
    public val canValidate: LiveData<Boolean?> = _canValidate

    private val _route = SingleLiveEvent<Route?>()

    public val route: LiveData<Route?> = _route

    /**
     * Set once in init and never reassigned, so checkValidate always compares against the values
     * as first loaded.
     */
    private var originalData: BoxSettings

    init {
        val box = useCase.boxRepository.getBox(boxId)
        val config = useCase.boxRepository.getConfiguration(boxId)
        // A null box name becomes "" here, and validate turns "" back into null, so both ends
        // agree on "no custom name".
        originalData = BoxSettings(
            defaultName = box.defaultName,
            customName = box.name ?: "",
            domain = config.apiDomain,
            port = config.httpsPort,
            portErrorRange = null,
        )
        val hasCustomNameAnalyticsValue: AnalyticsValue = when (originalData.customName.isNotEmpty()) {
            true -> AnalyticsBooleanValue.True
            false -> AnalyticsBooleanValue.False
        }
        statsUseCase.repository.setUserProperty(hasCustomNameAnalyticsValue.value, "has_custom_name")
        // Published only after originalData exists; every setter and validate do nothing while
        // this value is null.
        _boxSettings.value = originalData
    }

    public fun checkValidate() {
        _boxSettings.value?.also {
            // The comparison covers every BoxSettings field, including portErrorRange, so after a
            // rejected port even restoring the original values leaves validation enabled, because
            // the range is still set.
            _canValidate.value = it != originalData
        }
    }

    public fun deleteBox(id: String) {
        // Read before deleteBox so the comparison reflects the box that was current before
        // removal.
        val currentBoxId = currentBoxUseCase.boxRepository.getCurrentBox()?.id
        useCase.boxRepository.deleteBox(id)
        setDone()
        _route.value = when (currentBoxId == id) {
            true -> Route.APP_START
            false -> Route.BACK
        }
    }

    public fun onDeleteButtonClicked() {
        _onDelete.value = boxId
    }

    public fun setDomain(domain: String) {
        _boxSettings.value?.also {
            // Unchanged input is ignored, so no new LiveData value is emitted and checkValidate is
            // not rerun.
            if (domain != it.domain) {
                _boxSettings.value = it.copy(
                    domain = domain,
                )
                checkValidate()
            }
        }
    }

    public fun setPort(port: Int?) {
        _boxSettings.value?.also {
            if (port != it.port) {
                _boxSettings.value = it.copy(
                    port = port,
                )
                checkValidate()
            }
        }
    }

    public fun setName(name: String) {
        _boxSettings.value?.also {
            if (name != it.customName) {
                _boxSettings.value = it.copy(
                    customName = name,
                )
                checkValidate()
            }
        }
    }

    public fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "boxEdit")
    }

    public fun validate() {
        _boxSettings.value?.also { settings ->
            viewModelScope.launch(errorHandler) {
                setLoading()
                // A null port skips the use case check and takes the else branch, so the user sees
                // the valid range instead of a save.
                if (settings.port != null && useCase.isPortValid(boxId, settings.port)) {
                    _boxSettings.value = _boxSettings.value?.copy(portErrorRange = null)
                    val boxRepository = useCase.boxRepository
                    val box = boxRepository.getBox(boxId)
                    // Only the name is changed on the stored box; all its other fields are kept
                    // from getBox.
                    boxRepository.putBox(box.copy(name = settings.customName.ifEmpty { null }))
                    boxRepository.getConfiguration(boxId)
                    val preferences = boxRepository.preferences
                    val configuration = preferences.loadBoxConfiguration(boxId)
                    // The configuration is written only when the domain or secure port actually
                    // differs from what is stored.
                    if (configuration.apiDomain != settings.domain || configuration.securePort != settings.port) {
                        configuration.apiDomain = settings.domain
                        configuration.securePort = settings.port
                        preferences.saveBoxConfiguration(configuration, false)
                    }
                } else {
                    // A non-null range here blocks the final navigation and, through
                    // checkValidate's comparison, keeps validation enabled.
                    _boxSettings.value = _boxSettings.value?.copy(
                        portErrorRange = useCase.getValidPortRange(boxId),
                    )
                }
                // Recorded for both outcomes, before the loading state is cleared.
                statsUseCase.repository.onClick(
                    arrayOf(
                        "boxEdit",
                        "close",
                        "validate",
                    ),
                )
                setDone()
                // An out-of-range port keeps the screen open, the valid range shown under the port.
                if (_boxSettings.value?.portErrorRange == null) _route.value = Route.BACK
            }
        }
    }
}
