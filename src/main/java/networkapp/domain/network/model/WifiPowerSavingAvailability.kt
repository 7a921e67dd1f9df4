package networkapp.domain.network.model

/**
 * Whether the box can save power on its Wi-Fi
 */
enum class WifiPowerSavingAvailability {
    AVAILABLE,
    UNSUPPORTED_CONFIGURATION,
    UNSUPPORTED_BOX
}
