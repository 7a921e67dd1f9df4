/*
 * Holds an app repository, a box repository and a list of BrandAppInfo types given at
 * construction, and declares no methods.
 */
package common.domain.apps.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.apps.model.BrandAppInfo

class OtherAppsUseCase(
    val repository: BrandApplicationRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val appList: Array<BrandAppInfo.Type>,
) {

}
