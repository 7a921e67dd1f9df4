/*
 * Pairs a password text with the largest length allowed for it.
 */
package networkapp.presentation.network.wifisettings.modify.password.model

data class WifiPassword(
    val password: String,
    val maxSize: Int
)
