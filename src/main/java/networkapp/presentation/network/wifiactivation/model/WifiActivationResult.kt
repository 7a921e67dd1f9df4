/*
 * Two-state outcome of a Wi-Fi activation: enabled or disabled.
 */
package networkapp.presentation.network.wifiactivation.model

enum class WifiActivationResult {
    ENABLED,
    DISABLED,
}
