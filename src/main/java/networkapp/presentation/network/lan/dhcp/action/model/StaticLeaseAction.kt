/*
 * Parcelable sealed set of the actions a static lease can receive, edit or delete, each identified
 * by its lease id.
 */
package networkapp.presentation.network.lan.dhcp.action.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface StaticLeaseAction : Parcelable {
    @Parcelize
    class Delete(val staticLeaseId: String) : StaticLeaseAction

    @Parcelize
    class Edit(val staticLeaseId: String) : StaticLeaseAction
}
