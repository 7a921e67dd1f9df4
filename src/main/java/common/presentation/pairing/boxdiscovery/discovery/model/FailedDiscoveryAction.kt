package common.presentation.pairing.boxdiscovery.discovery.model

/**
 * What the not-found screen hands back to the discovery screen.
 */
enum class FailedDiscoveryAction {
    RETRY,
    BACK,
    QUIT,
    HELP_CONNECT
}
