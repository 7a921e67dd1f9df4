/*
 * Holds this screen's navigation arguments: the key under which to return a result and the user
 * configuration to start from. fromBundle builds it from the navigation Bundle and rejects a
 * missing or null value for either argument. equals and hashCode compare both fields, so two
 * instances are equal only if they match on both.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration

internal class WireGuardAdvancedConfigUserFragmentArgs(
    val resultKey: String,
    val initialUser: WireGuardUserConfiguration,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WireGuardAdvancedConfigUserFragmentArgs) {
            return false
        }
        if (initialUser != other.initialUser) {
            return false
        }
        return resultKey == other.resultKey
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, matching equals; e.g. a key hash of 5 and a user hash of 2
        // give 5 + 2 * 31 = 67.
        return resultKey.hashCode() + initialUser.hashCode() * 31
    }

    override fun toString(): String {
        return "WireGuardAdvancedConfigUserFragmentArgs(initialUser=$initialUser, resultKey=$resultKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireGuardAdvancedConfigUserFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own configuration type
            // when it is read.
            bundle.setClassLoader(WireGuardAdvancedConfigUserFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("initialUser")) {
                throw IllegalArgumentException("Required argument \"initialUser\" is missing and does not have an android:defaultValue")
            }
            // The configuration can only travel in a Bundle as Parcelable or Serializable, so any
            // other type is refused.
            if (!Parcelable::class.java.isAssignableFrom(WireGuardUserConfiguration::class.java) &&
                !Serializable::class.java.isAssignableFrom(WireGuardUserConfiguration::class.java)
            ) {
                throw UnsupportedOperationException(
                    WireGuardUserConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key that is present but holds null gets its own message, separate from the
            // missing-key case above.
            val initialUser = bundle.get("initialUser") as WireGuardUserConfiguration?
                ?: throw IllegalArgumentException("Argument \"initialUser\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            // The constructor takes resultKey first, even though initialUser is read first.
            return WireGuardAdvancedConfigUserFragmentArgs(resultKey, initialUser)
        }
    }
}
