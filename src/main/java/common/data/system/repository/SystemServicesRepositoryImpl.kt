/*
 * Answers device questions and writes to the clipboard through the given context's package manager
 * and system services.
 */
package common.data.system.repository

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import common.domain.system.repository.SystemServicesRepository

/**
 * Phone services through the application context: camera presence, intent handlers, clipboard.
 */
class SystemServicesRepositoryImpl(val context: Context) : SystemServicesRepository {
    /**
     * Reports only whether the device declares the camera feature.
     */
    override fun hasSystemFeature(): Boolean =
        context.packageManager.hasSystemFeature("android.hardware.camera")

    /**
     * True when at least one activity resolves the intent. With flags 0, the query is not limited
     * to default-category activities.
     */
    override fun canPerformIntent(intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()

    override fun copyInClipboard(label: String, text: String) {
        // When the clipboard service is unavailable, nothing is copied.
        context.getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
