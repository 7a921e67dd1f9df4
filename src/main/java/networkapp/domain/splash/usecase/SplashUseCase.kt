/*
 * Holds a repository, accepting only the concrete implementation but exposing it through the
 * interface type.
 */
package networkapp.domain.splash.usecase

import networkapp.data.splash.repository.SplashRepositoryImpl
import networkapp.domain.splash.repository.SplashRepository

class SplashUseCase(repository: SplashRepositoryImpl) {
    val repository: SplashRepository = repository
}
