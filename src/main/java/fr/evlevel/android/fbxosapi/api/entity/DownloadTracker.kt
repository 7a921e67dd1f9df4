/*
 * Holds one tracker entry as an immutable data class. Unlike the task's status, its Status
 * property is non-nullable, while announce may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class DownloadTracker(val nleechers: Int,
                           val nseeders: Int,
                           val reannounceIn: Int,
                           val taskId: Long,
                           val isEnabled: Boolean,
                           val isBackup: Boolean,
                           val status: Status,
                           val interval: Int,
                           val minInterval: Int,
                           val announce: String?) {
    enum class Status {

        unannounced,
        announcing,
        announce_failed,
        announced
    }
}
