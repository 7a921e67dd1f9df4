/*
 * Reports which Wi-Fi password tutorial screen is shown and builds that tutorial's advice pages.
 * The box model is read from the saved state each time the `model` property is accessed.
 * `setCurrentScreen` converts that model to its domain form, picks a screen name from the display
 * shape and sends it to the analytics repository. `displayAdvice` uses the model passed to it, not
 * the saved one.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.details.mapper.ServerModelToDomain
import networkapp.presentation.home.details.server.details.model.Server as ServerUi
import networkapp.presentation.home.details.server.display.tutorial.password.mapper.ServerModelToDisplayPasswordAdviceMapper

class WifiPasswordDisplayAdviceViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsServerUseCase,
) : RequestStatusViewModel(null) {

    // Read from the saved state, keyed by the @ViewModelArgument name or else the property name
    private val model: ServerUi.Model by ReadOnlyProperty<ArgumentViewModel, ServerUi.Model> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing key or a null stored value throws here, so `setCurrentScreen` fails when the
        // screen was opened without this argument.
        savedStateHandle.get<ServerUi.Model>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // A model not listed here yields null, and the `also` block then skips reporting any
        // screen. For example, Pop reports "helpServerWifiKeyDisplayOval".
        when (ServerModelToDomain.invoke(model)) {
            Server.Model.Revolution,
            Server.Model.Mini,
            Server.Model.One -> "helpServerWifiKeyDisplaySquare"
            // `Ultra` is matched with `is`, so every variant of that type shares the oval name.
            Server.Model.Pop,
            is Server.Model.Ultra -> "helpServerWifiKeyDisplayOval"
            else -> null
        }?.also { statsUseCase.repository.setCurrentScreen(screenClass, it) }
    }

    /** The tutorial pages for the box model the screen was opened with. */
    fun displayAdvice(model: ServerUi.Model): AdviceUi = ServerModelToDisplayPasswordAdviceMapper()(model)
}
