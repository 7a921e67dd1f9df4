package common.data.system.repository

import common.domain.system.repository.BrowsingRepository

/**
 * Opens web pages in a Custom Tab of the browser.
 */
class CustomTabBrowsingIntentRepository : BrowsingRepository {
    override fun getBrowsingIntent(url: String): CustomTabBrowsingIntent = CustomTabBrowsingIntent(url)
}
