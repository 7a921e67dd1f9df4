package common.presentation.permission.model

/**
 * Outcome of a runtime permission request for one permission: granted, denied (the system may ask again), or
 * permanently denied (the system no longer prompts; only the app's settings can grant it).
 */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
}
