/*
 * Reads a server model from saved state and reports to analytics which rotation-help screen is
 * showing. The screen name depends on whether the model, once mapped to the domain, is the Ultra
 * variant. The model is resolved through a ReadOnlyProperty delegate whose lambda runs again on
 * every read.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.details.mapper.ServerModelToDomain
import networkapp.presentation.home.details.server.details.model.Server as ServerUi

class RotationAdviceViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val statsUseCase: AnalyticsServerUseCase
) : RequestStatusViewModel(null) {

    // Saved state key is the @ViewModelArgument name when set and non-empty, else the property name
    private val model: ServerUi.Model by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val argumentName = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
        // Without an annotation on this property, the key resolves to its own name; a missing
        // entry throws, so setCurrentScreen fails too.
        savedStateHandle.get<ServerUi.Model>(argumentName)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The mapping is redone on each call, reading saved state afresh.
        val domainModel = ServerModelToDomain(model)
        // Ultra gives "helpServerRotateDisplayUltra"; any other model falls to the Pop name.
        statsUseCase.repository.setCurrentScreen(
                screenClass,
                if (domainModel is Server.Model.Ultra) "helpServerRotateDisplayUltra" else "helpServerRotateDisplayPop"
        )
    }
}
