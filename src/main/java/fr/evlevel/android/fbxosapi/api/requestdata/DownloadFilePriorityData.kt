package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.DownloadFile

/**
 * Download file update
 */
data class DownloadFilePriorityData(
    /**
     * priority state
     */
    val priority: DownloadFile.Priority
)
