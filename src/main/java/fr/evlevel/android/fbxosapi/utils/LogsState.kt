package fr.evlevel.android.fbxosapi.utils

/**
 * Whether the API client logs its traffic.
 */
enum class LogsState {
    ENABLED,
    DISABLED,
}
