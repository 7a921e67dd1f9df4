package networkapp.domain.network.model

interface WifiConfigurationErrors {

    interface Error {

        /**
         * Listing possible Wifi key errors.
         */
        enum class KeyError {
            /**
             * The first two are length bounds. The WEP entries cover WEP key length and format.
             */
            TOO_SHORT,
            TOO_LONG,
            INVALID_WEP_LENGTH,
            INVALID_WEP_FORMAT
        }

        /**
         * Listing possible network name errors.
         */
        enum class SsidError {
            EMPTY,
            TOO_LONG
        }
    }
}
