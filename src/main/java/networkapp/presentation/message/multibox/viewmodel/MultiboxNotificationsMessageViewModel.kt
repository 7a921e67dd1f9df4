/*
 * Builds the first bottom message for a box when the view model is created. The box id comes from
 * the saved state through the delegate below. The box is fetched with the box use case and mapped
 * to its presentation model.
 */
package networkapp.presentation.message.multibox.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.domain.box.usecase.BoxUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.Box
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MultiboxNotificationsMessageViewModel(
    override val savedStateHandle: SavedStateHandle,
    boxUseCase: BoxUseCase,
) : BottomMessageViewModel<Box>(savedStateHandle) {
    // Reads the value from the saved state, keyed by the @ViewModelArgument name or else the property name
    private val boxId: String by object : ReadOnlyProperty<ArgumentViewModel, String> {
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String {
            // The key falls back to the property name when the annotation is absent or its name is
            // empty. boxId carries no annotation, so it is looked up under "boxId".
            val key = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // initialMessage reads boxId during construction, so a missing entry fails creation of
            // the view model with IllegalArgumentException.
            return savedStateHandle.get<String>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }
    }

    /**
     * This must stay below boxId. Properties initialize in declaration order, so the delegate
     * object has to exist before this read.
     */
    override val initialMessage: Box = BoxModelToPresentation()
        .invoke(boxUseCase.getBox(boxId))
}
