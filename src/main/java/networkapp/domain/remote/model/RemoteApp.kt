/*
 * Fixed set of six app identifiers, with no data or behavior of their own.
 */
package networkapp.domain.remote.model

enum class RemoteApp {
    EVLEVEL_TV,
    EVLEVEL_REPLAY,
    NETFLIX,
    YOUTUBE,
    CANAL_VOD,
    EVLEVEL_RECORDS,
}
