/*
 * Backs a screen that shows one WAN connection rate, upload or download, for a box. The box id,
 * starting rate and rate type come from the SavedStateHandle through the argument delegate, and
 * the two LiveData fields start from those values. Each poll from PollingViewModel streams the
 * box's main line connection status, maps every item with ConnectionToPresentation and writes it
 * into rate. setCurrentScreen reports the screen to analytics under a name chosen by the type.
 */
package networkapp.presentation.home.rate.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.reflect.KClass
import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.domain.network.usecase.WanUseCase
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.rate.mapper.ConnectionToPresentation

class ConnectionRateViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WanUseCase,
    private val statsUseCase: AnalyticsWanStateUseCase
) : PollingViewModel() {
    private val boxId: String by argument()
    /**
     * Read from the saved state key "rate", not "initialRate".
     */
    @ViewModelArgument("rate")
    private val initialRate: ConnectionRate by argument()
    private val type: ConnectionRateType by argument()
    private val _rateType = MutableLiveData(type)
    val rateType: LiveData<ConnectionRateType> = _rateType
    private val _rate = MutableLiveData(initialRate)
    val rate: LiveData<ConnectionRate> = _rate
    /**
     * Built once from the type read at construction, so every mapped item is for that type.
     */
    private val rateMapper = ConnectionToPresentation(type)

    init {
        setDone()
    }

    // Reads the saved state entry named by the property's ViewModelArgument annotation, or by the property itself
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // The delegate does not cache, so each read of a delegated property repeats this
            // lookup; a missing key throws, and because type and initialRate are read by the
            // initializers above, construction fails when either is absent.
            savedStateHandle.get<T>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    private suspend fun pollConnectionStatus(firstPolling: Boolean) {
        useCase.mainLineConnectionStatusStateFlow(boxId, firstPolling)
            .map { rateMapper(it) }
            .catch { Log.e("ConnectionRateViewModel", "Polling Error: ${it.message}") }
            .retryWhenNetworkFail(null)
            .collect { _rate.value = it }
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope returns only once the launched collection finishes, so poll stays
        // suspended while the stream runs.
        coroutineScope {
            launch {
                pollConnectionStatus(firstPolling)
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        when (type) {
            ConnectionRateType.UPLOAD -> statsUseCase.repository.setCurrentScreen(
                screenClass,
                "connectionUpRate"
            )
            ConnectionRateType.DOWNLOAD -> statsUseCase.repository.setCurrentScreen(
                screenClass,
                "connectionDownRate"
            )
        }
    }
}
