/*
 * Backs the result screen of a Wi-Fi range diagnostic for one device. It reads the box id and the
 * device from the saved navigation arguments. It exposes the device as LiveData and turns button
 * clicks into Route events that the screen observes. The repeater route carries a URI built from
 * the purchase-repeater link, and the validate button only asks to quit.
 */
package networkapp.presentation.network.diagnostic.station.result.range.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

@HiltViewModel
class WifiRangeResultViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    imageUseCase: ImageUseCase,
    private val externalWebPagesUseCase: ExternalWebPagesUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase,
) : RequestStatusViewModel(), ImageManagerViewModel {

    // Reads a navigation argument from the saved state, keyed by the @ViewModelArgument name or the property name
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // The key comes from a non-empty @ViewModelArgument name, otherwise from the property
            // name, so boxId reads "boxId" and initialDevice reads "device". The lookup runs on
            // every read, and a missing or null value throws instead of yielding null.
            @Suppress("UNCHECKED_CAST")
            savedStateHandle.get<Any>(key) as T?
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    private val boxId by argument<String>()
    @ViewModelArgument("device")
    private val initialDevice by argument<DiagnosticDevice>()

    /**
     * boxId is read here during construction, so a missing box id makes creating the view model
     * fail.
     */
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _device: MutableLiveData<DiagnosticDevice> = MutableLiveData()
    val device: LiveData<DiagnosticDevice> = _device

    private val _route: SingleLiveEvent<Route> = SingleLiveEvent()
    /**
     * Routes are exposed only as read-only LiveData, so observers can react to them but cannot
     * post them.
     */
    val route: LiveData<Route> = _route

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so _device
        // already exists here.
        _device.value = initialDevice
    }

    fun onRepeaterButtonClicked() {
        // The link is looked up and parsed again on each click.
        _route.value = Route.Repeater(
            Uri.parse(externalWebPagesUseCase.repository.getLinkUrl(Link.PURCHASE_REPEATER))
        )
    }

    fun onValidateButtonClicked() {
        _route.value = Route.Quit
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDeviceRange")
    }

    sealed interface Route {
        data class Repeater(val uri: Uri) : Route
        data object Quit : Route
    }
}
