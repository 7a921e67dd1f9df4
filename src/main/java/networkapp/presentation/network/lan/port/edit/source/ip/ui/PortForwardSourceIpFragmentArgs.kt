/*
 * Reads the source-IP screen's navigation arguments from a Bundle and throws
 * IllegalArgumentException when resultKey or sourceIp is missing or null. fromBundle checks that
 * each key is present before reading it, so an absent key and a key stored as null give different
 * messages.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

data class PortForwardSourceIpFragmentArgs(
    val resultKey: String,
    val sourceIp: PortForwardingSourceIp
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardSourceIpFragmentArgs {
            // Sets the class loader first so the Parcelable or Serializable sourceIp can be
            // rebuilt when it is read.
            bundle.setClassLoader(PortForwardSourceIpFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("sourceIp")) {
                throw IllegalArgumentException("Required argument \"sourceIp\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException if the sourceIp type can be neither parcelled
            // nor serialized, because Bundle.get could not return such a value.
            if (!Parcelable::class.java.isAssignableFrom(PortForwardingSourceIp::class.java) &&
                !Serializable::class.java.isAssignableFrom(PortForwardingSourceIp::class.java)
            ) {
                throw UnsupportedOperationException(
                    PortForwardingSourceIp::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Uses the untyped, deprecated Bundle.get and a cast, so a stored value of another
            // type throws ClassCastException.
            @Suppress("DEPRECATION")
            val sourceIp = bundle.get("sourceIp") as PortForwardingSourceIp?
                ?: throw IllegalArgumentException("Argument \"sourceIp\" is marked as non-null but was passed a null value.")
            return PortForwardSourceIpFragmentArgs(resultKey, sourceIp)
        }
    }
}
