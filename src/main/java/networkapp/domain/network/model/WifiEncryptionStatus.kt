package networkapp.domain.network.model

/**
 * How robust an encryption type is; [WifiEncryptionType] holds one per type, in this order from 1.
 */
enum class WifiEncryptionStatus {
    EXPERIMENTAL,
    SAFE,
    UNSAFE,
    HIDDEN
}
