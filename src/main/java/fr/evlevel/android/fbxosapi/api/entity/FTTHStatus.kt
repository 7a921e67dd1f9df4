package fr.evlevel.android.fbxosapi.api.entity

/**
 * Both power fields are nullable. 0.0 dBm is a real level of 1 mW, so it can't stand in for a
 * missing reading.
 */
data class FTTHStatus(
    /**
     * SFP has power report
     */
    val sfpHasPowerReport: Boolean,

    /**
     * SFP alimented ok
     */
    val sfpAlimOk: Boolean,

    /**
     * SFP signal ok
     */
    val sfpHasSignal: Boolean,

    /**
     * SFP model
     */
    val sfpModel: String?,

    /**
     * SFP vendor
     */
    val sfpVendor: String?,

    /**
     * SFP serial
     */
    val sfpSerial: String?,

    /**
     * SFP present
     */
    val sfpPresent: Boolean,

    /**
     * Link state
     */
    val link: Boolean,

    /**
     * SFP Transmit power (dbM)
     */
    val sfpPwrTx: Double?,

    /**
     * SFP Receive power (dbM)
     */
    val sfpPwrRx: Double?,

    val linkType: LinkType,

    val hasSfp: Boolean
) {
    enum class LinkType {
        p2p, pon
    }
}
