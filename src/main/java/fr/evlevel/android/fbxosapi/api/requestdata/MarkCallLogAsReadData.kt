package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Data sent to mark call logs as read
 */
data class MarkCallLogAsReadData(
        val new: Boolean
)
