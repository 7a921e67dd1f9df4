/*
 * Defines the closed set of actions a user can pick for a port-forwarding entry, each naming its
 * target entry by id.
 */
package networkapp.presentation.network.lan.port.action.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface PortForwardAction : Parcelable {
    /**
     * The identifier of the entry the action applies to.
     */
    val id: String

    @Parcelize
    data class Disable(override val id: String) : PortForwardAction

    @Parcelize
    data class Enable(override val id: String) : PortForwardAction

    @Parcelize
    data class Edit(override val id: String) : PortForwardAction

    @Parcelize
    data class Delete(override val id: String) : PortForwardAction

    @Parcelize
    data class Cancel(override val id: String) : PortForwardAction
}
