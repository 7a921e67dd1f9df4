/*
 * Contract that supplies an Intent and a URL string for a Link.
 */
package common.domain.common.repository

import android.content.Intent
import common.domain.common.model.Link

interface LinkRepository {
    fun getLinkIntent(): Intent
    fun getLinkUrl(link: Link): String
}
