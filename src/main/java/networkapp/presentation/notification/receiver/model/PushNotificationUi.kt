/*
 * Holds the resolved content of one system notification: title, message, sub-text and an optional
 * action. The small icon, action icon and white colour are fixed values, and equality and hashing
 * are written by hand.
 */
package networkapp.presentation.notification.receiver.model

import android.graphics.Color
import fr.evlevel.network.R

class PushNotificationUi(
    val title: String,
    val message: CharSequence,
    val subText: String,
    val action: Action?
) {

    class Action(
        val text: String,
    ) {
        fun icon(): Int = R.drawable.ic_edit

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            // Mixes in the constant icon id, which keeps the hash consistent with equals, since
            // equals checks text only.
            result = 31 * result + icon()
            return result
        }

        override fun toString(): String {
            return "Action(text=$text, icon=${icon()})"
        }
    }

    fun smallIcon(): Int = R.drawable.ic_logo_notif

    fun color(): Int = Color.WHITE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationUi) return false

        if (title != other.title) return false
        // Because message is a CharSequence, this comparison relies on the runtime type's own
        // equals.
        if (message != other.message) return false
        if (subText != other.subText) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + subText.hashCode()
        // The constant icon and colour add the same amount to every hash, so equal instances still
        // hash alike.
        result = 31 * result + smallIcon()
        result = 31 * result + color()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotificationUi(title=$title, message=$message, subText=$subText, smallIcon=${smallIcon()}, color=${color()}, action=$action)"
    }
}
