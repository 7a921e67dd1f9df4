/*
 * Rebuilds the screen's navigation arguments from a Bundle; boxType is required and must not be
 * null.
 */
package common.presentation.pairing.help.wifi.error.athome.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import common.presentation.common.model.BoxType

import java.io.Serializable

data class WifiHelpErrorAtHomeFragmentArgs(val boxType: BoxType) : NavArgs {

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiHelpErrorAtHomeFragmentArgs {
            // The class loader is set before any read so the bundle can recreate a Parcelable or
            // Serializable BoxType.
            bundle.classLoader = WifiHelpErrorAtHomeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("boxType")) {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            // This checks that BoxType can be stored in a Bundle at all; enums pass because every
            // Kotlin enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BoxType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                throw UnsupportedOperationException(BoxType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected just like a missing key.
            val boxType = bundle.get("boxType") as BoxType? ?: throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
            return WifiHelpErrorAtHomeFragmentArgs(boxType)
        }
    }
}
