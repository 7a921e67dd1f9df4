/*
 * Contract for sending one log entry with a priority, a tag, an optional stack flag and a cause.
 */
package common.domain.debugging.repository

interface RemoteLogRepository {
    fun sendLog(
        priority: Int,
        tag: String,
        message: String,
        withStack: Boolean = false,
        cause: Exception? = null,
    )
}
