package common.domain.system.usecase

import common.data.update.inapp.repository.AppUpdateRepositoryImpl

/**
 * Holds the concrete repository implementation but exposes no members of its own.
 */
class AppUpdateUseCase(val repository: AppUpdateRepositoryImpl) {

}
