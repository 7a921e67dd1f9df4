package common.domain.system.usecase

import common.data.update.inapp.repository.AppUpdateRepositoryImpl
import common.domain.system.model.AppUpdate

/**
 * Holds the concrete repository implementation; checks the store for an update through it.
 */
class AppUpdateUseCase(val repository: AppUpdateRepositoryImpl) {

    suspend fun checkForUpdate(): AppUpdate = repository.getAppUpdate()
}
