/*
 * Runs a paged help flow for one box. On construction it reads a required box id and an optional
 * initial model from the saved state. It fetches and maps the server model by id only when no
 * initial model was given, and publishes the result through boxType. onNext and setCurrentIndex
 * move the page index, and advancing from the last page emits close. setCurrentScreen waits for
 * the initial load before choosing which analytics screen name to report.
 */
package networkapp.presentation.home.details.server.password.help.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.home.details.server.details.mapper.ServerModelToPresentation
import networkapp.presentation.home.details.server.details.model.Server

class WifiHelpPwdOnDisplayViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val statsUseCase: AnalyticsServerUseCase,
) : RequestStatusViewModel() {

    private val _onClose = SingleLiveEvent<Unit>()
    val close = _onClose as LiveData<Unit>

    private val _boxType = MutableLiveData<Server.Model?>()
    val boxType = _boxType as LiveData<Server.Model?>

    private val _displayPageIndex = MutableLiveData<Int>()
    val displayPageIndex = _displayPageIndex as LiveData<Int>

    private val boxId: String by BoxIdArgument()
    private val initialBoxType: Server.Model? by InitialBoxTypeArgument()

    /**
     * Holds the initial load so setCurrentScreen can join it; this is its only assignment.
     */
    private var refreshJob: Job? = null

    init {
        // Arguments are read eagerly so a missing box id fails at construction
        val id = boxId
        val type = initialBoxType
        refreshJob = viewModelScope.launch(errorHandler) {
            // A passed-in model skips the repository call entirely.
            _boxType.value = type ?: ServerModelToPresentation(useCase.serverRepo.getServer(id).model)
        }
    }

    /**
     * With size 3, index 0 goes to 1, index 1 goes to 2, and index 2 emits close. An index of 3 or
     * more changes nothing.
     */
    fun onNext(pageIndex: Int, size: Int) = if (pageIndex == size - 1) {
        _onClose.value = null
    } else if (pageIndex < size - 1) {
            _displayPageIndex.value = pageIndex + 1
    } else {
        // Nothing to do
    }

    fun setCurrentIndex(index: Int) {
        _displayPageIndex.value = index
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        viewModelScope.launch {
            // Joining ensures boxType is set before it is read. If the load fails, join still
            // returns and boxType stays null, so nothing is reported.
            refreshJob?.join()
            when (_boxType.value) {
                // The Pop model reports its own screen name, a null model reports nothing, and
                // every other model shares the default name.
                Server.Model.Pop -> statsUseCase.repository.setCurrentScreen(screenClass, "helpServerWifiKeyDisplayV8")
                null -> Unit
                else -> statsUseCase.repository.setCurrentScreen(screenClass, "helpServerWifiKeyDisplay")
            }
        }
    }

    private class BoxIdArgument : ReadOnlyProperty<WifiHelpPwdOnDisplayViewModel, String> {
        override fun getValue(thisRef: WifiHelpPwdOnDisplayViewModel, property: KProperty<*>): String {
            // The key comes from a non-empty argumentName on the first ViewModelArgument
            // annotation, otherwise from the property name, so an unannotated boxId is looked up
            // as "boxId".
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // The error names the property even when the key came from the annotation.
            return thisRef.savedStateHandle[name] ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }
    }

    private class InitialBoxTypeArgument : ReadOnlyProperty<WifiHelpPwdOnDisplayViewModel, Server.Model?> {
        override fun getValue(thisRef: WifiHelpPwdOnDisplayViewModel, property: KProperty<*>): Server.Model? {
            // The key is resolved the same way as in BoxIdArgument.
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // Null argument is valid
            return thisRef.savedStateHandle[name]
        }
    }
}
