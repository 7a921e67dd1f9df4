/*
 * Picker choice contract whose only member is a nullable section index.
 */
package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable

interface PickerChoice<R : Parcelable> {
    val sectionIndex: Int?
}
