/*
 * Fetches dependencies from the repository and returns them sorted by name, ignoring case under
 * the default locale.
 */
package common.domain.system.usecase

import common.data.system.repository.DependenciesRepositoryImpl
import common.domain.system.model.Dependency
import java.util.Locale

class LibrariesUseCase(
    val repository: DependenciesRepositoryImpl
) {
    /**
     * sortedBy is stable, so names that match after lowercasing keep their repository order.
     */
    suspend fun getDependencies(): List<Dependency> =
        repository.getDependencyList()
            .sortedBy { it.name.lowercase(Locale.getDefault()) }
}
