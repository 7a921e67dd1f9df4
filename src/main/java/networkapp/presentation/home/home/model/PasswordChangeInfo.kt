/*
 * Holds one password change: optional device and LAN interface, plus its date.
 */
package networkapp.presentation.home.home.model

import java.util.Date

data class PasswordChangeInfo(
    val deviceId: String?,
    val lanInterface: String?,
    val date: Date
)
