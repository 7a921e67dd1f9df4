/*
 * Pairs the global wifi state with its current configuration.
 */
package networkapp.domain.network.model

data class WifiStatus(
    val globalState: WifiGlobalState,
    val configuration: WifiConfigurationModel
)
