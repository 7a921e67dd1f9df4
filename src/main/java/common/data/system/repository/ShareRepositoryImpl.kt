package common.data.system.repository

import android.content.Intent
import android.net.Uri

import common.domain.system.repository.ShareRepository

/**
 * Shares a file: a send intent carrying the file's uri (readable by the receiver) with its MIME type,
 * wrapped in a chooser titled with [text].
 */
class ShareRepositoryImpl : ShareRepository {
    override fun share(uri: Uri, text: String, mimeType: String): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(send, text)
    }
}
