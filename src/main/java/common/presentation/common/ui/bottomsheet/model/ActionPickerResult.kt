/*
 * Pairs the picked action, as a Parcelable, with the targets it acts on.
 */
package common.presentation.common.ui.bottomsheet.model

import android.os.Parcelable

class ActionPickerResult<T>(val targets: List<T>, val action: Parcelable)
