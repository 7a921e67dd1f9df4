/*
 * Reads this screen's navigation arguments from a Bundle into a typed holder. Both error and
 * resultKey are required and non-null. A missing key or a null value raises
 * IllegalArgumentException, so no partially filled object is returned.
 */
package common.presentation.pairing.error.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.pairing.error.model.PairingError
import java.io.Serializable

internal data class PairingFailedHelpFragmentArgs(
    val error: PairingError,
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingFailedHelpFragmentArgs {
            // Gives the Bundle a class loader that can find app classes such as PairingError when
            // it unparcels the value.
            bundle.setClassLoader(PairingFailedHelpFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("error")) {
                throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            }
            // PairingError is Parcelable, so this check always passes and the
            // UnsupportedOperationException branch is never taken.
            val error: PairingError?
            if (Parcelable::class.java.isAssignableFrom(PairingError::class.java) ||
                Serializable::class.java.isAssignableFrom(PairingError::class.java)
            ) {
                // The cast yields null when the key holds an explicit null, which the check below
                // rejects; a value of another type would fail the cast.
                @Suppress("DEPRECATION")
                error = bundle.get("error") as PairingError?
            } else {
                throw UnsupportedOperationException(
                    PairingError::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (error == null) {
                throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
            }

            // The missing-key check is separate from the null check, so an absent key and an
            // explicit null give different messages.
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")

            return PairingFailedHelpFragmentArgs(
                error = error,
                resultKey = resultKey
            )
        }
    }
}
