/*
 * Holds the picker's three arguments and rebuilds them from a Bundle. fromBundle requires boxId,
 * call and resultKey to be present and non-null, and throws IllegalArgumentException otherwise, so
 * a built instance never holds a null. equals, hashCode and toString compare, hash and print by
 * all three values.
 */
package networkapp.presentation.home.details.phone.action.call.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction

class PhoneCallActionPickerFragmentArgs(
    val boxId: String,
    val call: PhoneCallAction.Call,
    val resultKey: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCallActionPickerFragmentArgs {
            // The class loader is set before any read so that the stored call object can be
            // restored with this app's classes.
            bundle.setClassLoader(PhoneCallActionPickerFragmentArgs::class.java.classLoader)
            val boxId: String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val call: PhoneCallAction.Call?
            if (bundle.containsKey("call")) {
                // This check tests the declared type, not the stored value. If Call were neither
                // Parcelable nor Serializable, reading would throw UnsupportedOperationException
                // even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(PhoneCallAction.Call::class.java) || Serializable::class.java.isAssignableFrom(PhoneCallAction.Call::class.java)) {
                    // A stored null passes this cast and is rejected on the next line.
                    call = bundle.get("call") as PhoneCallAction.Call?
                    if (call == null) {
                        throw IllegalArgumentException("Argument \"call\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PhoneCallAction.Call::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"call\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
                if (resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all three arguments have passed their checks.
            return PhoneCallActionPickerFragmentArgs(boxId, call, resultKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCallActionPickerFragmentArgs) return false
        // Equality is field by field, and call relies on Call's own equals.
        if (boxId != other.boxId) return false
        if (call != other.call) return false
        if (resultKey != other.resultKey) return false
        return true
    }

    override fun hashCode(): Int {
        // The fold multiplies by 31 in field order, so with field hashes a, b, c the result is
        // 961a + 31b + c, wrapping on Int overflow.
        var result = 0
        result = 31 * result + boxId.hashCode()
        result = 31 * result + call.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        // All three fields are printed in declaration order.
        return "PhoneCallActionPickerFragmentArgs(" +
                "boxId=$boxId, " +
                "call=$call, " +
                "resultKey=$resultKey)"
    }
}
