/*
 * Tracks one upload: its byte counts, status, timestamps and target name and directory.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class FileUpload(
    val id: Long,
    val size: Long,
    val uploaded: Long,
    val status: Status?,
    val lastUpdate: Long,
    val startDate: Long,
    val uploadName: String,
    val dirname: String
) {
    /**
     * The record's status field is nullable, so an upload may have no Status.
     */
    enum class Status { authorized, in_progress, done, failed, conflict, timeout, cancelled }
}
