package common.presentation.messaging.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user did with a bottom message, handed back to the screen that opened it under
 * [resultKey].
 */
@Parcelize
data class MessageResult(
    val message: Parcelable,
    val resultKey: String?,
    val action: Action,
) : Parcelable {

    enum class Action {
        PRIMARY,
        SECONDARY,
        CLOSE,
        CANCEL,
    }
}
