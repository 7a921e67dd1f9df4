/*
 * Decides which screen follows the Wi-Fi diagnostic start screen and reports progress of that
 * check. startDiagnostic loads the Wi-Fi setup state for boxId in viewModelScope, maps it to a
 * DiagnosticStartRoute and emits it on goTo, while checkingState moves from loading to done. When
 * the Wi-Fi activation screen reports ENABLED, onWifiActivationResult routes straight to the
 * diagnostic without a new check. boxId comes from savedStateHandle, so navigation must supply it
 * before any of these methods run.
 */
package networkapp.presentation.network.diagnostic.wifi.start.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase
import networkapp.domain.network.usecase.WifiDiagnosticUseCase
import networkapp.presentation.network.diagnostic.wifi.start.mapper.DiagnosticSetupStateToRouteMapper
import networkapp.presentation.network.diagnostic.wifi.start.model.DiagnosticStartRoute
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult

/**
 * Rules :
 * - Find which screen to display based on current Wifi network infra state
 */
class DiagnosticStartViewModel(
  override val savedStateHandle: SavedStateHandle,
  private val diagnosticUseCase: WifiDiagnosticUseCase,
  private val statsUseCase: AnalyticsWifiDiagnosticUseCase
) : RequestStatusViewModel() {
  // Read from the saved state, keyed by the @ViewModelArgument name or else the property name
  val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property: KProperty<*> ->
    val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
      ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
    // This lambda runs on every read of boxId, with no caching. A missing or wrongly typed value
    // throws, naming the property rather than the looked-up key.
    savedStateHandle.get<String>(key)
      ?: throw IllegalArgumentException("Missing argument " + property.name)
  }

  // region NAV
  /**
   * Action to go somewhere
   */
  val goTo: LiveData<DiagnosticStartRoute> get() = _goTo
  private val _goTo = SingleLiveEvent<DiagnosticStartRoute>()

  // endregion NAV

  // region STATUS

  val checkingState: LiveData<RequestStatus> get() = _checkingState

  private val _checkingState = MutableLiveData<RequestStatus>()

  // endregion STATUS

  fun onWifiActivationResult(result: WifiActivationResult) {
    // Any other activation result emits nothing, so the screen stays where it is.
    if (result == WifiActivationResult.ENABLED) {
      _goTo.value = DiagnosticStartRoute.Diagnostic(boxId)
    }
  }

  fun setCurrentScreen(screenClass: KClass<*>) {
    // The screen name passed alongside the class is fixed, whatever screenClass is given.
    statsUseCase.repository.setCurrentScreen(screenClass, "diagNetworkStart")
  }

  fun startDiagnostic() {
    // If getSetupState or the mapper throws, the coroutine stops before goTo and setDone, and the
    // context built by errorHandler from _checkingState receives the failure.
    viewModelScope.launch(errorHandler(_checkingState)) {
      setLoading(_checkingState)

      val wifiSetupState = diagnosticUseCase.getSetupState(boxId)
      // A new mapper is built on each run with the current boxId, so the route it returns is tied
      // to that box.
      _goTo.value = DiagnosticSetupStateToRouteMapper(boxId).invoke(wifiSetupState)

      setDone(_checkingState)
    }
  }
}
