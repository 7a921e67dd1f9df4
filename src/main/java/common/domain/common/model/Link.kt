package common.domain.common.model

/**
 * External web pages the app opens.
 */
enum class Link {
    EVLEVEL,
    TRUSTED_INTERNET,
    POP_EXTENDER,
    IPV6,
    SUBSCRIBE_2_PLAY,
    CONTACT,
    HELP_MYFREE,
    CGU,
    OFFERS,
    PURCHASE_REPEATER,
}
