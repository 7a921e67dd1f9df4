package networkapp.presentation.network.common.model

/**
 * A band used by a Wi-Fi radio.
 */
enum class WifiBand {
    /**
     * The leading underscore is needed because an identifier cannot start with a digit.
     */
    _2_4G,
    _5G,
    _6G,
    UNKNOWN
}
