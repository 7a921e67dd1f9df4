package fr.evlevel.android.fbxosapi.api.entity

/**
 * Parental control configuration
 */
data class ParentalControlConfiguration(
    /**
     * Default filtering mode
     */
    val defaultFilterMode: Mode
) {
    /**
     * Declaration order fixes each ordinal, which ParentalFilterPlanning uses as the integer code.
     */
    enum class Mode {
        /**
         * Forbid everything
         */
        denied,

        /**
         * Only accept web traffic
         */
        webonly,

        /**
         * Allow all
         */
        allowed
    }
}
