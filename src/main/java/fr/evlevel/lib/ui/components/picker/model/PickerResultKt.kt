/*
 * Runs the block with the chosen value only for a single-value result; multiple and cancelled
 * results do nothing.
 */
@file:JvmName("PickerResultKt")

package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable

fun <R : Parcelable> PickerResult<R>.onSingle(block: (R) -> Unit) = when (this) {
    is PickerResult.Single<R> -> block.invoke(this.value)
    is PickerResult.Multiple<R>,
    is PickerResult.Cancelled<R> -> Unit
}
