package common.domain.system.repository

import android.content.Intent
import android.net.Uri

interface ShareRepository {
    /**
     * The result is an Intent built from the uri, text and the content's MIME type.
     */
    fun share(uri: Uri, text: String, mimeType: String): Intent
}
