package common.presentation.more.security.settings.model

/**
 * Where the security screen leads.
 */
enum class Route {
    PIN_CREATION,
    HELP,
    BIO_AUTH,
    QUIT,
}
