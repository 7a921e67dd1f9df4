/*
 * Wraps one announce string in a plain class, so it has no generated equality or copy.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

class NewDownloadTrackerData(
    val announce: String
)
