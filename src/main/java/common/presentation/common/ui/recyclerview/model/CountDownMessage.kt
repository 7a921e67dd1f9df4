/*
 * Holds a countdown message resource, the remaining seconds and an optional end message.
 */
package common.presentation.common.ui.recyclerview.model

import androidx.annotation.StringRes

class CountDownMessage(
    @StringRes val message: Int,
    val remainingTimeInSec: Int,
    @StringRes val endMessage: Int?
) {

    /**
     * Equality and hash use only message, so two instances that differ only in remainingTimeInSec
     * or endMessage are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CountDownMessage && other.message == message
    }

    override fun hashCode(): Int {
        return message
    }

    override fun toString(): String {
        return "CountDownMessage(" +
                "message=$message, " +
                "remainingTimeInSec=$remainingTimeInSec, " +
                "endMessage=$endMessage)"
    }
}
