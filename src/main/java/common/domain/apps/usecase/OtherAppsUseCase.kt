package common.domain.apps.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.apps.model.BrandAppInfo

/**
 * appList is fixed at construction; the class declares no operations.
 */
class OtherAppsUseCase(
    private val repository: BrandApplicationRepositoryImpl,
    private val boxRepository: BoxRepositoryImpl,
    private val appList: Array<BrandAppInfo.Type>,
) {

}
