/*
 * Gives a box's API version, its required API version and its update state; only the
 * required-version call does not suspend.
 */
package common.domain.box.repository

import common.domain.box.model.ApiVersion
import common.domain.box.model.UpdateState

interface BoxUpdateRepository {

    suspend fun getBoxApiVersion(boxId: String): ApiVersion

    fun getRequiredApiVersion(boxId: String): ApiVersion

    suspend fun getUpdateState(boxId: String): UpdateState
}
