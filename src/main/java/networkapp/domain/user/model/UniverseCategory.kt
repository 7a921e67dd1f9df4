package networkapp.domain.user.model

/**
 * The app's universes, in the order of the bottom bar.
 */
enum class UniverseCategory {
    HOME,
    DEVICE,
    PROFILE,
    NETWORK,
    MORE
}
