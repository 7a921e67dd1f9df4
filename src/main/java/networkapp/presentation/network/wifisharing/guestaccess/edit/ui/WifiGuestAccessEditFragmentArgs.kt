/*
 * Carries the edit screen's two navigation arguments, boxId and resultKey, and rebuilds them from
 * a Bundle. fromBundle is the only reader: it demands both keys as non-null strings and throws
 * IllegalArgumentException otherwise, so a built instance always has both values. equals, hashCode
 * and toString use both fields, so two instances with the same strings are equal and hash alike.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class WifiGuestAccessEditFragmentArgs(
        val boxId: String,
        val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiGuestAccessEditFragmentArgs {
            // Set before any read so that class-typed values in the bundle are resolved with this
            // class's loader.
            bundle.classLoader = WifiGuestAccessEditFragmentArgs::class.java.classLoader
            val __boxId : String
            // A missing key and a key stored as null both throw, with different messages, so the
            // log shows which case happened.
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return WifiGuestAccessEditFragmentArgs(__boxId, __resultKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiGuestAccessEditFragmentArgs) return false

        if (boxId != other.boxId) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: boxId "a" (hash 97) and resultKey "b" (hash 98) give 31 * 97 + 98 = 3105.
        var result = boxId.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("WifiGuestAccessEditFragmentArgs(")
        sb.append("boxId=")
        sb.append(boxId)
        sb.append(", ")
        sb.append("resultKey=")
        sb.append(resultKey)
        sb.append(")")
        return sb.toString()
    }
}
