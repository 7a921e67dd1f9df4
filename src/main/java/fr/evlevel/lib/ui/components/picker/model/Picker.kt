package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable

/**
 * selectedItems maps each selected choice index to its value, in selection order.
 */
data class Picker<T : Parcelable, R : Parcelable>(
    val argument: T,
    val pickerSettings: PickerSettings,
    val selectedItems: Map<Int, R>?
)
