/*
 * Three Parcelable actions on a WireGuard user: Delete, Disconnect and Edit. Each carries the
 * user's login, and the sealed type makes when-expressions exhaustive.
 */
package networkapp.presentation.vpn.server.user.action.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WireGuardAction : Parcelable {
	
	@Parcelize
	data class Delete(val login: String) : WireGuardAction
	
	@Parcelize
	data class Disconnect(val login: String) : WireGuardAction
	
	@Parcelize
	data class Edit(val login: String) : WireGuardAction
}
