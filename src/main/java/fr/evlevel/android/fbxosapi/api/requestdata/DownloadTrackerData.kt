package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Download tracker update
 */
data class DownloadTrackerData(
    val isEnabled: Boolean
)
