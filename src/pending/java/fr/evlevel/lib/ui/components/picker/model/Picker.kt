package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable

/**
 * selectedItems is a LinkedHashMap, so iteration follows insertion order.
 */
data class Picker<T : Parcelable, R : Parcelable>(
    val argument: T?,
    val pickerSettings: PickerSettings,
    val selectedItems: LinkedHashMap<R, Int>?
)
