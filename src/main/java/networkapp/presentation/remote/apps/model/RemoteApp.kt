/*
 * Six app shortcut targets as plain constants, with no data attached.
 */
package networkapp.presentation.remote.apps.model

enum class RemoteApp {
    EVLEVEL_TV,
    EVLEVEL_REPLAY,
    EVLEVEL_RECORDS,
    NETFLIX,
    YOUTUBE,
    CANAL_VOD
}
