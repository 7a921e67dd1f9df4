/*
 * Holds a network name and password pair as strings.
 */
package networkapp.presentation.network.wifisharing.common.model

class WifiShare(
    val network: String,
    val password: String,
)
