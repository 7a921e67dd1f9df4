package networkapp.presentation.home.equipment.setup.repeater.scan.type.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase

/**
 * Turns the repeater setup input-method choice into a one-shot navigation event that carries the
 * box id.
 */
class SetupScanInputChoiceViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statUseCase: AnalyticsSetupRepeaterUseCase,
) : ViewModel(), ArgumentViewModel {

    /** List of possible destinations */
    sealed interface Route {
        /** Proceed with manual code input */
        data class Manual(val boxId: String) : Route

        /** Proceed with QR code scanning */
        data class QrCode(val boxId: String) : Route
    }

    // ---

    /** Read from the saved state, keyed by the [ViewModelArgument] name or else the property name */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // This runs on every read of boxId, not once, so a missing key throws only when a route is
        // first requested, not at construction.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    // ---

    private val _navigateTo = SingleLiveEvent<Route>()

    /** Event containing where to go */
    val navigateTo: LiveData<Route> = _navigateTo

    // ---

    /** Manual code activation */
    fun onManualActivation() {
        // LiveData.setValue must be called on the main thread.
        _navigateTo.value = Route.Manual(boxId)
    }

    /** Qr Code scanning activation */
    fun onQrCodeScan() {
        _navigateTo.value = Route.QrCode(boxId)
    }


    // ---

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The analytics screen name is fixed, whatever class is passed.
        statUseCase.repository.setCurrentScreen(screenClass, "repeaterInstallTypeChoice")
    }
}
