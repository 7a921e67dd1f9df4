/*
 * Pairs the WPS enabled flag and a session status with the started session's id, which may be
 * null.
 */
package networkapp.domain.device.model

class WpsState(
    val isEnabled: Boolean,
    val status: WpsSession.Status,
    val startedSessionId: Long?
)
