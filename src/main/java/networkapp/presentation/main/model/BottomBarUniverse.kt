package networkapp.presentation.main.model

/**
 * The bottom bar's entries, one per universe of the app.
 */
enum class BottomBarUniverse {
    HOME,
    DEVICE,
    NETWORK,
    PROFILE,
    MORE
}
