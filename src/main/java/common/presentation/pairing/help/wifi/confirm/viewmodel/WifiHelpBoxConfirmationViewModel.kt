/*
 * Drives the Wi-Fi help screen that asks the user to confirm their box model. At construction,
 * init reads the "boxType" navigation argument from the SavedStateHandle and stores it in
 * BoxTypeHandler. The lazy page content and onConfirm then read supportedBoxType from that same
 * handler. confirmationPage picks a title string, a number and an optional image for the model.
 * onConfirm and onSeeBoxList publish a Route for the screen to observe, and setCurrentScreen
 * reports the screen to analytics.
 */
package common.presentation.pairing.help.wifi.confirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.common.viewmodel.BoxTypeHandler
import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class WifiHelpBoxConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsPairingUseCase,
    private val boxTypeHandler: BoxTypeHandler,
) : RequestStatusViewModel(null) {

    // Reads the argument from the saved state, keyed by the @ViewModelArgument name or else the property name
    private val boxType: BoxType by object : ReadOnlyProperty<ArgumentViewModel, BoxType> {
        // The value is not cached, so each read looks it up again. The key is the annotation's
        // argumentName when it is present and not empty, else the property name "boxType". A
        // missing or null entry throws IllegalArgumentException.
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): BoxType {
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            return savedStateHandle.get<BoxType>(name)
                ?: throw IllegalArgumentException("Missing argument " + property.name)
        }
    }

    /**
     * The value is computed on first access, which comes after init has set savedBoxType. The when
     * has no else branch, so every Supported case must be listed here. Delta is the only model
     * with no image. The two Ultra variants share a title string but have different images.
     */
    val confirmationPage by lazy {
        when (boxTypeHandler.supportedBoxType) {
            BoxType.Supported.Revolution -> WifiHelpPageUi(
                R.string.box_model_revolution,
                28,
                R.drawable.ic_server_revolution_on,
            )
            BoxType.Supported.Mini -> WifiHelpPageUi(
                R.string.box_model_mini,
                28,
                R.drawable.ic_server_mini_4k_on,
            )
            BoxType.Supported.Delta -> WifiHelpPageUi(
                R.string.box_model_delta,
                24,
                null,
            )
            BoxType.Supported.Pop -> WifiHelpPageUi(
                R.string.box_model_v8,
                28,
                R.drawable.ic_server_pop_sleep,
            )
            BoxType.Supported.Ultra.Regular -> WifiHelpPageUi(
                R.string.box_model_v9,
                28,
                R.drawable.ic_server_v9_sleep,
            )
            BoxType.Supported.Ultra.Anniversary -> WifiHelpPageUi(
                R.string.box_model_v9,
                28,
                R.drawable.ic_server_v9_a_sleep,
            )
            BoxType.Supported.One -> WifiHelpPageUi(
                R.string.box_model_one,
                28,
                R.drawable.ic_server_one_on,
            )
        }
    }

    /**
     * Only the ViewModel can publish a route. Observers get it through the read-only route
     * property.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // This reads the delegate, so a missing argument makes construction fail. It must run
        // before confirmationPage or onConfirm read supportedBoxType.
        boxTypeHandler.savedBoxType = boxType
    }

    fun onConfirm() {
        // Mini, Revolution and One go to ScreenConfirmation, and Delta goes to Scan with
        // isLcdWorking false. Every other case goes to Scan with isLcdWorking true, for example
        // Pop gives Scan(Pop, true).
        _route.value = when (val supported = boxTypeHandler.supportedBoxType) {
            BoxType.Supported.Mini -> Route.ScreenConfirmation(supported)
            BoxType.Supported.Revolution -> Route.ScreenConfirmation(supported)
            BoxType.Supported.One -> Route.ScreenConfirmation(supported)
            BoxType.Supported.Delta -> Route.Scan(supported, isLcdWorking = false)
            else -> Route.Scan(supported, isLcdWorking = true)
        }
    }

    fun onSeeBoxList() {
        _route.value = Route.BoxList
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The screen is recorded under the fixed name "helpConnectWifi".
        statsUseCase.repository.setCurrentScreen(screenClass, "helpConnectWifi")
    }

    /**
     * BoxList has no data, while ScreenConfirmation and Scan carry the box type the screen needs
     * to navigate. Scan also carries the LCD flag.
     */
    sealed interface Route {
        data object BoxList : Route
        class ScreenConfirmation(
            val boxType: BoxType.Supported
        ) : Route
        class Scan(
            val boxType: BoxType.Supported,
            val isLcdWorking: Boolean,
        ) : Route
    }

}
