package fr.evlevel.lib.ui.core.viewmodel

import kotlin.properties.ReadOnlyProperty

/**
 * A view model property read from the navigation arguments in [ArgumentViewModel.savedStateHandle], under its
 * [ViewModelArgument] name or else the property's own name. A missing argument fails on read, unless the property's
 * type is nullable (an argument whose default is null).
 */
public inline fun <reified T> ArgumentViewModel.argument(): ReadOnlyProperty<ArgumentViewModel, T> =
    ReadOnlyProperty { thisRef, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        val value = thisRef.savedStateHandle.get<T>(key)
        if (value == null && null !is T) throw IllegalArgumentException("Missing argument ${property.name}")
        value as T
    }
