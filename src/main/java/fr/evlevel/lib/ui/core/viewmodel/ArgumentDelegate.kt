package fr.evlevel.lib.ui.core.viewmodel

import kotlin.properties.ReadOnlyProperty

/**
 * A view model property read from the navigation arguments in [ArgumentViewModel.savedStateHandle], under [name]
 * or else the property's own name. A missing argument fails on read.
 */
public fun <T> ArgumentViewModel.argument(name: String? = null): ReadOnlyProperty<ArgumentViewModel, T> =
    ReadOnlyProperty { thisRef, property ->
        val key = name ?: property.name
        @Suppress("UNCHECKED_CAST")
        (thisRef.savedStateHandle.get<Any?>(key) ?: error("Missing argument '$key'")) as T
    }
