package common.domain.system.repository

import common.domain.system.model.BrowsingIntent

/**
 * Gives the intent that opens a web page in the browser.
 */
interface BrowsingRepository {
    fun getBrowsingIntent(url: String): BrowsingIntent
}
