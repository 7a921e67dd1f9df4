package common.presentation.pairing.wifiactivation.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import common.presentation.common.model.BoxType

import java.io.Serializable

/**
 * Navigation arguments of WifiActivationFragment.
 */
data class WifiActivationFragmentArgs(val boxType: BoxType) : NavArgs {

    companion object {
        /**
         * Set the arguments to their values in [bundle], if they are set.
         * @throws [java.lang.IllegalArgumentException] if [bundle] doesn't
         * contain the expected arguments.
         * @throws [UnsupportedOperationException] if the classes of the 'expected'
         * arguments do not implement [Parcelable] or [Serializable].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiActivationFragmentArgs {
            // Lets a Parcelable BoxType be unmarshalled with this class's class loader rather than
            // the bundle's default.
            bundle.classLoader = WifiActivationFragmentArgs::class.java.classLoader
            // A missing key and a key explicitly set to null are reported with different errors.
            if (!bundle.containsKey("boxType")) {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            // An enum is Serializable, so it passes this check.
            if (!Parcelable::class.java.isAssignableFrom(BoxType::class.java) &&
                !Serializable::class.java.isAssignableFrom(BoxType::class.java)
            ) {
                throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast yields null for a stored null value, which is then rejected because boxType
            // is non-null.
            val boxType = bundle["boxType"] as BoxType?
                ?: throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
            return WifiActivationFragmentArgs(boxType)
        }
    }
}
