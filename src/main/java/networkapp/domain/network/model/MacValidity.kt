package networkapp.domain.network.model

/**
 * Values required to validate a MAC address.
 */
enum class MacValidity {
    /**
     * The MAC address is valid.
     */
    VALID,

    /**
     * The MAC address is invalid. Its syntax is not valid.
     */
    INVALID_SYNTAX
}
