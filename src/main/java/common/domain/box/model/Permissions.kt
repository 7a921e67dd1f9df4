package common.domain.box.model

/**
 * Rights the app asks the box for; one value per permission of the box's session.
 */
enum class Permissions {
    SETTINGS,
    CALLS,
    CONTACTS,
    PARENTAL,
    PLAYER,
    DOWNLOADER,
    EXPLORER,
    PVR,
    TV,
    HOME,
    CAMERA,
    PROFILE,
    VM,
    WDO,
}
