package common.domain.analytics.box.model

/**
 * The pairing failure kinds that analytics tells apart (PairingFailedHelpViewModel maps each to its screen name).
 */
enum class AnalyticsPairingError {
    DISK_FULL,
    DENIED,
    TIMEOUT,
    INTERNAL,
    OTHER
}
