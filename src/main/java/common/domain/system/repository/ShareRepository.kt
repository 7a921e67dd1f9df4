package common.domain.system.repository

import android.content.Intent
import android.net.Uri

interface ShareRepository {
    /**
     * The result is an Intent built from both the uri and text.
     */
    fun share(uri: Uri, text: String): Intent
}
