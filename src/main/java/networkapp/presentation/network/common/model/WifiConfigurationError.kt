/*
 * Groups Wi-Fi configuration errors. Password lists the error kinds that relate to passwords.
 */
package networkapp.presentation.network.common.model

sealed class WifiConfigurationError {

    /**
     * Password related error
     */
    enum class Password {
        TOO_SHORT,
        TOO_LONG,
        INVALID_WEP_LENGTH,
        INVALID_WEP_FORMAT,
        SUGGESTED_PASSWORD
    }

}
