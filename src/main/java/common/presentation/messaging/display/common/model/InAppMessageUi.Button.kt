package common.presentation.messaging.display.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * style is an unannotated Int, so any value is accepted.
 */
@Parcelize
class `InAppMessageUi$Button`(val label: String, val style: Int) : Parcelable
