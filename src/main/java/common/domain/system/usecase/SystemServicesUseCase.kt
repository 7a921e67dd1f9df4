/*
 * Puts text on the system clipboard as a plain-text clip, getting the ClipboardManager from the
 * repository's Context.
 */
package common.domain.system.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import common.data.system.repository.SystemServicesRepositoryImpl

class SystemServicesUseCase(val repository: SystemServicesRepositoryImpl) {

    /**
     * Without a label argument, the text itself serves as the clip's label.
     */
    fun copyInClipboard(text: String, label: String = text) {
        val clipboards =
            repository.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val newClip = ClipData.newPlainText(label, text)
        clipboards.setPrimaryClip(newClip)
    }
}
