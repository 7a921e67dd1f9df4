/*
 * Loads the connection log for one box once, when the view model is created, and exposes it
 * grouped by time range as LiveData. The box id comes from the saved state; the init block marks
 * loading, fetches through the use case, maps the result to presentation models and marks done.
 * Screen tracking goes separately to the analytics use case.
 */
package networkapp.presentation.home.connection.log.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.domain.home.usecase.ConnectionLogUseCase
import networkapp.presentation.home.connection.log.mapper.ConnectionLogToPresentation
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange

class ConnectionLogViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ConnectionLogUseCase,
    private val statsUseCase: AnalyticsWanStateUseCase
) : PollingViewModel() {

    // Read from the saved state under the ViewModelArgument name if set, else under the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lookup runs again on every read of boxId, since a delegate's getValue is called on
        // each access; a missing entry throws IllegalArgumentException, which inside fetchData
        // reaches errorHandler.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    override suspend fun poll(isForced: Boolean) {
        TODO("Not yet implemented")
    }

    private val _connectionLog = MutableLiveData<Map<ConnectionLogTimeRange, List<ConnectionLog>>>()
    val connectionLog: LiveData<Map<ConnectionLogTimeRange, List<ConnectionLog>>> = _connectionLog

    init {
        // If the use case or the mapper throws, setDone is never reached and the failure is
        // handled by errorHandler instead.
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchData()
        }
    }

    private suspend fun fetchData() {
        val logs = ConnectionLogToPresentation().invoke(useCase.getConnectionLog(boxId))
        // The value is set directly rather than posted, which relies on viewModelScope resuming on
        // the main thread.
        _connectionLog.value = logs
        setDone()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "connectionLog")
    }
}
