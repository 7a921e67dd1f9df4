/*
 * Rebuilds the dialog's argument from a Bundle. fromBundle reads the "protocol" key and throws if
 * the key is absent, if the stored value is null, or if UnsupportedVpnServer is neither Parcelable
 * nor Serializable.
 */
package networkapp.presentation.vpn.server.unsupported.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer

data class VpnUnsupportedProtocolDialogArgs(val protocol: UnsupportedVpnServer) : NavArgs {
	
	companion object {
		
		@Suppress("unused")
		@JvmStatic
		fun fromBundle(bundle: Bundle): VpnUnsupportedProtocolDialogArgs {
			// Sets the bundle's class loader to this class's loader before any read, so that a
			// Parcelable stored under "protocol" can be rebuilt.
			bundle.classLoader = VpnUnsupportedProtocolDialogArgs::class.java.classLoader
			return VpnUnsupportedProtocolDialogArgs(bundle.run {
				when {
					!containsKey("protocol") -> throw IllegalArgumentException("Required argument \"protocol\" is missing and does not have an android:defaultValue")
					// The check is made on the declared class, not on the stored value. The
					// nullable cast lets a stored null fall through to the elvis throw.
					Parcelable::class.java.isAssignableFrom(UnsupportedVpnServer::class.java) || Serializable::class.java.isAssignableFrom(UnsupportedVpnServer::class.java) -> get("protocol") as UnsupportedVpnServer?
					else -> throw UnsupportedOperationException(UnsupportedVpnServer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} ?: throw IllegalArgumentException("Argument \"protocol\" is marked as non-null but was passed a null value."))
		}
	}
}
