/*
 * Parcelable result of showing an in-app message. Primary carries the message id, while Dismiss
 * and Error carry no data.
 */
package common.presentation.messaging.display.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface InAppMessageDisplayAction : Parcelable {
    @Parcelize
    class Primary(val messageId: String) : InAppMessageDisplayAction

    @Parcelize
    object Dismiss : InAppMessageDisplayAction

    @Parcelize
    object Error : InAppMessageDisplayAction
}
