/*
 * Holds the failure screen's state. The box type argument is read from saved state when the view
 * model is built and is published as LiveData. The quit button raises a quit event, and the screen
 * name is reported to analytics.
 */
package common.presentation.start.wake.result.fail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.wake.usecase.AnalyticsWakeBoxUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class WakeBoxFailViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsWakeBoxUseCase
) : RequestStatusViewModel(null) {

    // Read from the saved state under the annotated argument name, or the property name
    private val boxType: BoxType.Supported by object : ReadOnlyProperty<ArgumentViewModel, BoxType.Supported> {
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): BoxType.Supported {
            // The key is the argumentName of the first ViewModelArgument annotation if it is
            // non-empty, otherwise the property name, here boxType.
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // An absent or null entry throws, and the message names the property rather than the
            // resolved key.
            return savedStateHandle.get<BoxType.Supported>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }
    }

    /**
     * Initialising here reads boxType during construction, so a missing argument makes creating
     * the view model fail.
     */
    private val _boxModel = MutableLiveData(boxType)
    val boxModel: LiveData<BoxType.Supported> = _boxModel

    private val _quit = SingleLiveEvent<Any>()
    val quit: LiveData<Any> = _quit

    fun onQuit() {
        _quit.call()
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(kClass, "boxWakeResult_fail")
    }
}
