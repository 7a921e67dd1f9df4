/*
 * Holds a phone-intent repository and declares no behaviour of its own.
 */
package networkapp.domain.common.usecase

import networkapp.data.system.repository.PhoneIntentRepositoryImpl

class PhoneIntentUseCase(val repository: PhoneIntentRepositoryImpl) {}
