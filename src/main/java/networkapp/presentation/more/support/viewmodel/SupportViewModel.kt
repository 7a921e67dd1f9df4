/*
 * Turns the support screen's button clicks into navigation routes and reports the screen to
 * analytics. Routes flow out through the navigate LiveData, and only this class posts to it. The
 * box identifier comes from the saved state when a route to the FAQ is built, not when the view
 * model is created.
 */
package networkapp.presentation.more.support.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.support.SupportUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import networkapp.domain.analytics.more.AnalyticsSupportUseCase
import networkapp.domain.more.usecase.MoreUseCase

class SupportViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: MoreUseCase,
    private val statsUseCase: AnalyticsSupportUseCase,
    private val supportUseCase: SupportUseCase,
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state under the annotated argument name, or the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property: KProperty<*> ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Throws IllegalArgumentException when the saved state lacks the argument, so a FAQ click
        // without it crashes rather than navigating with no box.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    sealed interface Route {
        data class Faq(val boxId: String) : Route
        data class Support(val intent: Intent) : Route
    }

    private val _navigate = SingleLiveEvent<Route>()
    val navigate: LiveData<Route> = _navigate

    fun onContactSupportButtonClicked() {
        // A null intent from the support use case emits no route. setValue must run on the main
        // thread.
        supportUseCase.getSupportIntent()?.let { _navigate.value = Route.Support(it) }
    }

    fun onFaqButtonClicked() {
        _navigate.value = Route.Faq(boxId)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The spread single-element array passes "support" as the only extra argument.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("support"))
    }
}
