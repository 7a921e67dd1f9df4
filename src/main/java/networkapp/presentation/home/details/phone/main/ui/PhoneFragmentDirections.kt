/*
 * Describes the navigation actions that leave the phone screen. Each action pairs a destination
 * action id with an arguments Bundle, which is rebuilt on every read of arguments. Every Bundle
 * also carries a fixed resultKey string alongside the constructor fields. Because resultKey never
 * changes, equality depends only on the fields, and each hashCode ends with a fixed constant in
 * place of the key. Typed values go through putParcelable or putSerializable, chosen by checking
 * the declared class.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList

object PhoneFragmentDirections {
    /**
     * This is a plain class with hand-written equals, hashCode and toString. Two instances are
     * equal exactly when their boxId strings are equal.
     */
    class ActionPhoneToContactPermission(
        val boxId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionPhoneToContactPermission

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("resultKey", "PhoneLogsFragment-request-permission")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionPhoneToContactPermission

            if (boxId != other.boxId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            // Mixes in a fixed term after boxId's hash, so equal boxIds give equal hashes. For
            // example, a boxId hash of 0 gives -1426917363, and larger values wrap on Int
            // overflow.
            result = 31 * result - 1426917363
            return result
        }

        override fun toString(): String {
            return "ActionPhoneToContactPermission(boxId=$boxId, resultKey=PhoneLogsFragment-request-permission)"
        }
    }

    /**
     * The generated equals compares initialFilter only, which matches the hashCode override below.
     */
    data class ActionPhoneToFilterPicker(
        val initialFilter: PhoneCallList.Filter,
    ) : NavDirections {
        override val actionId: Int = R.id.actionPhoneToFilterPicker

        /**
         * Each cast runs only after the isAssignableFrom check for that type, so the compiler's
         * cast warning is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a Filter that implements both interfaces is
                // written with putParcelable. If neither applies, the exception is raised when
                // arguments is read, not when the action is constructed.
                if (Parcelable::class.java.isAssignableFrom(PhoneCallList.Filter::class.java)) {
                    result.putParcelable("initialFilter", this.initialFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneCallList.Filter::class.java)) {
                    result.putSerializable("initialFilter", this.initialFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneCallList.Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", "PhoneLogsFragment-filter-picker-result")
                return result
            }

        override fun hashCode(): Int {
            var result = initialFilter.hashCode()
            result = 31 * result - 640524057
            return result
        }

        override fun toString(): String {
            return "ActionPhoneToFilterPicker(initialFilter=$initialFilter, resultKey=PhoneLogsFragment-filter-picker-result)"
        }
    }

    /**
     * Equality and hash both cover boxId and call.
     */
    data class ActionPhoneToCallActionPicker(
        val boxId: String,
        val call: PhoneCallAction.Call,
    ) : NavDirections {
        override val actionId: Int = R.id.actionPhoneToCallActionPicker

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                if (Parcelable::class.java.isAssignableFrom(PhoneCallAction.Call::class.java)) {
                    result.putParcelable("call", this.call as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneCallAction.Call::class.java)) {
                    result.putSerializable("call", this.call as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneCallAction.Call::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", "PhoneLogsFragment-action-picker-result")
                return result
            }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            // Uses the usual 31-multiplier combination, giving 31*(31*hash(boxId) + hash(call)) -
            // 1758302427, with Int overflow wrapping.
            result = 31 * result + call.hashCode()
            result = 31 * result - 1758302427
            return result
        }

        override fun toString(): String {
            return "ActionPhoneToCallActionPicker(boxId=$boxId, call=$call, resultKey=PhoneLogsFragment-action-picker-result)"
        }
    }

    data class ActionPhoneToMessageActionPicker(
        val boxId: String,
        val message: PhoneMessageAction.Message,
    ) : NavDirections {
        override val actionId: Int = R.id.actionPhoneToMessageActionPicker

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                if (Parcelable::class.java.isAssignableFrom(PhoneMessageAction.Message::class.java)) {
                    result.putParcelable("message", this.message as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneMessageAction.Message::class.java)) {
                    result.putSerializable("message", this.message as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneMessageAction.Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This resultKey carries the PhoneMessageFragment prefix, while the other three
                // actions use PhoneLogsFragment.
                result.putString("resultKey", "PhoneMessageFragment-action-picker-result")
                return result
            }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + message.hashCode()
            // The constant is added here rather than subtracted. It only has to stay the same
            // across calls so that equal actions hash equally.
            result = 31 * result + 990712297
            return result
        }

        override fun toString(): String {
            // The fixed resultKey is printed alongside the constructor fields even though it is
            // not one of them.
            return "ActionPhoneToMessageActionPicker(boxId=$boxId, message=$message, resultKey=PhoneMessageFragment-action-picker-result)"
        }
    }
}
