/*
 * Queries system features and intent handling, and copies labelled text to the clipboard.
 */
package common.domain.system.repository

import android.content.Intent

interface SystemServicesRepository {
    fun hasSystemFeature(): Boolean
    fun canPerformIntent(intent: Intent): Boolean
    fun copyInClipboard(label: String, text: String)
}
