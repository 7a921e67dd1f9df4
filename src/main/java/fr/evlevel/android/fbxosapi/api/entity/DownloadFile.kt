/*
 * Carries the state of one file inside a download task: its paths, name and type, bytes received
 * against its size, and its status, priority and error, the last reusing DownloadTask.Error.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * This is a plain class, not a data class, so two instances with equal values are not equal under
 * ==.
 */
class DownloadFile(
        val path: String?,
        val id: String?,
        val taskId: Long,
        val filepath: String?,
        val mimetype: String?,
        val name: String?,
        val rx: Long,
        val status: Status,
        val priority: Priority,
        val error: DownloadTask.Error,
        val size: Long,
        val previewUrl: String?) {

    enum class Status {
        queued,
        error,
        done,
        downloading
    }

    enum class Priority {
        no_dl, low, normal, high
    }

}
