package fr.evlevel.lib.ui.core.viewmodel

import kotlin.properties.ReadOnlyProperty

/**
 * Reads a view model property from its saved state handle: under the [ViewModelArgument] name when the property
 * carries one, else under the property's own name. A missing argument throws.
 */
public fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
    ReadOnlyProperty { thisRef, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        thisRef.savedStateHandle.get<T>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
