/*
 * Records a password change: an optional device id and LAN interface, plus a Long date.
 */
package networkapp.domain.configuration.model

data class PasswordChangeInfo(
    val deviceId: String?,
    val lanInterface: String?,
    val date: Long,
)
