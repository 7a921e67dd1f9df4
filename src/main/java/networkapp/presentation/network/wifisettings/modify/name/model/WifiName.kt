/*
 * Holds a Wi-Fi name together with an integer size limit, compared by value.
 */
package networkapp.presentation.network.wifisettings.modify.name.model

data class WifiName(
    val name: String,
    val maxSize: Int
)
