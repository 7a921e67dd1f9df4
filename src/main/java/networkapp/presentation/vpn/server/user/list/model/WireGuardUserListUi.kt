/*
 * Screen state for the user list: the add button style, the rows, and whether the empty view
 * shows.
 */
package networkapp.presentation.vpn.server.user.list.model

import androidx.annotation.StyleRes

class WireGuardUserListUi(
    @StyleRes val addButtonStyle: Int,
    val users: ArrayList<WireGuardUserListItem>,
    val showEmptyView: Boolean
) {

    /**
     * Equality compares the rows element by element plus the other two fields, so two states with
     * equal content count as equal; hashCode mixes the same three fields to stay consistent with
     * it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WireGuardUserListUi) return false
        if (users != other.users) return false
        if (showEmptyView != other.showEmptyView) return false
        return addButtonStyle == other.addButtonStyle
    }

    override fun hashCode(): Int =
        (users.hashCode() * 31 + showEmptyView.hashCode()) * 31 + addButtonStyle.hashCode()

    override fun toString(): String =
        "WireGuardUserListUi(users=$users, showEmptyView=$showEmptyView, addButtonStyle=$addButtonStyle)"
}
