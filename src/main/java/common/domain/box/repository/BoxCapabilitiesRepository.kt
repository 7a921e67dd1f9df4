/*
 * Suspends to fetch the capabilities of the box identified by boxId.
 */
package common.domain.box.repository

import common.domain.box.model.BoxCapabilities

interface BoxCapabilitiesRepository {

    suspend fun getBoxCapabilities(boxId: String): BoxCapabilities
}
