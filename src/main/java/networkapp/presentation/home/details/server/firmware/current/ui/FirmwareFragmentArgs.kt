/*
 * Rebuilds the firmware screen's arguments from a navigation Bundle, reading boxId, server and
 * resultKey in that order. Any key that is absent makes it throw IllegalArgumentException. boxId
 * and resultKey must also be non-null, but server may hold null. The values are checked one at a
 * time and handed to the constructor only after all three pass.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import networkapp.presentation.home.details.server.details.model.Server

data class FirmwareFragmentArgs(
    val boxId: String,
    val server: Server?,
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirmwareFragmentArgs {
            // The class loader is set before any read so that a Server value stored as Parcelable
            // or Serializable can be restored.
            bundle.setClassLoader(FirmwareFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other two values, a null here is accepted, but the key itself must still
            // be present.
            val __server : Server?
            if (bundle.containsKey("server")) {
                // Server must be Parcelable or Serializable for the cast below. Otherwise an
                // UnsupportedOperationException is thrown, even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(Server::class.java) || Serializable::class.java.isAssignableFrom(Server::class.java)) {
                    __server = bundle.get("server") as Server?
                } else {
                    throw UnsupportedOperationException(Server::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"server\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // All three values are in place by this point, so the constructor receives them in
            // declaration order.
            return FirmwareFragmentArgs(__boxId, __server, __resultKey)
        }
    }
}
