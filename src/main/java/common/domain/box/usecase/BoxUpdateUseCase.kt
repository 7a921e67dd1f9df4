/*
 * Decides whether a box's API version meets a required version, and follows a box through an
 * update. getBoxUpdateStatus and isBoxUpToDateOrThrow both depend on isBoxUpToDate, which compares
 * the box's current version with a given or fetched required version. waitOnUpdate first emits
 * UPDATING. It then checks reachability every three seconds until the box goes down and comes
 * back, and finally emits UP_TO_DATE or NEED_UPDATE.
 */
package common.domain.box.usecase

import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.box.repository.BoxPowerManagementRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxUpdate
import common.domain.error.model.NeedUpdateException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BoxUpdateUseCase(
    private val boxUpdateRepository: BoxPowerManagementRepositoryImpl,
    private val boxDiscoveryRepository: BoxDiscoveryRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val updateRepository: BoxPowerManagementRepositoryImpl,
) {

    suspend fun getBoxUpdateStatus(boxId: String, version: ApiVersion?, forceUpdate: Boolean): BoxUpdate {
        val box = boxRepository.getBox(boxId)

        // When forceUpdate is true the version check is skipped, so the repository is not asked
        // for any version.
        return if (forceUpdate) {
            BoxUpdate(
                box = box,
                status = BoxUpdate.Status.NEED_UPDATE,
            )
        } else if (isBoxUpToDate(boxId, version)) {
            BoxUpdate(
                box = box,
                status = BoxUpdate.Status.UP_TO_DATE,
            )
        } else {
            BoxUpdate(
                box = box,
                status = BoxUpdate.Status.NEED_UPDATE,
            )
        }
    }

    suspend fun isBoxUpToDate(boxId: String, version: ApiVersion?): Boolean {
        // A null version falls back to the repository's required version, and a non-null one
        // overrides it.
        val requiredApiVersion = version ?: boxUpdateRepository.getRequiredApiVersion(boxId)
        val currentApiVersion = boxUpdateRepository.getBoxApiVersion(boxId)

        // Uses ApiVersion's ordering, so equal versions count as up to date.
        return currentApiVersion >= requiredApiVersion
    }

    @Throws(NeedUpdateException::class)
    suspend fun isBoxUpToDateOrThrow(boxId: String, version: ApiVersion?) {
        if (!isBoxUpToDate(boxId, version)) {
            throw NeedUpdateException("App or functionality need a server update")
        }
    }

    fun waitOnUpdate(id: String): Flow<BoxUpdate> = flow {
        var boxUpdate = BoxUpdate(
            box = boxRepository.getBox(id),
            status =BoxUpdate.Status.UPDATING
        )
        emit(boxUpdate)

        // Both loops end only when reachability changes, so a box that never goes down or never
        // returns keeps this flow running until its collector cancels it.
        delay(3000)

        // Wait for the server to close
        while (boxDiscoveryRepository.isBoxReachable(id)) {
            delay(3000)
        }

        delay(3000)

        // Wait for the server to reopen
        while (!boxDiscoveryRepository.isBoxReachable(id)) {
            delay(3000)
        }

        boxUpdate = BoxUpdate(
            box = boxUpdate.box,
            status =
                if (isBoxUpToDate(id, null)) BoxUpdate.Status.UP_TO_DATE
                else BoxUpdate.Status.NEED_UPDATE,
        )
        emit(boxUpdate)
    }
}
