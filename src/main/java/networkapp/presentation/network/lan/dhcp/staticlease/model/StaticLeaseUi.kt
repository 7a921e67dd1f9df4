/*
 * Holds the static lease form's UI state: one Address for the MAC field, one for IP, plus the
 * description. Error is a string resource or null, and bgColor is a theme attribute.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class StaticLeaseUi(
    val mac: Address,
    val ip: Address,
    val description: String,
) {
    data class Address(
        val text: String,
        @StringRes val error: Int?,
        val shouldFocus: Boolean,
        @AttrRes val bgColor: Int,
        val isEditable: Boolean,
    )
}
