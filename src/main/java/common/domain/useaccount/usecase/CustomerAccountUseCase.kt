/*
 * Holds three repositories for customer account work. The constructor takes concrete
 * implementations, and each property exposes one only as its domain interface, so callers see the
 * interface members and not the implementation classes.
 */
package common.domain.useaccount.usecase

import common.data.common.repository.JsonRepositoryImpl
import common.data.system.repository.CustomTabBrowsingIntentRepository
import common.domain.common.repository.JsonRepository
import common.domain.system.repository.BrowsingRepository
import common.domain.useaccount.repository.CustomerAccountLinkRepository
import networkapp.data.useraccount.repository.CustomerAccountLinkRepositoryImpl

internal class CustomerAccountUseCase(
    repository: CustomerAccountLinkRepositoryImpl,
    jsonRepository: JsonRepositoryImpl,
    browsingRepository: CustomTabBrowsingIntentRepository
) {
    /**
     * Upcasts the constructor argument, so the property type hides any members that exist only on
     * the implementation.
     */
    val repository: CustomerAccountLinkRepository = repository
    val jsonRepository: JsonRepository = jsonRepository
    val browsingRepository: BrowsingRepository = browsingRepository
}
