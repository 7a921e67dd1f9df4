/*
 * Builds the use case on the real repository over the test application's resources, so the bundled
 * JSON is actually parsed.
 */
package common.domain.system

import common.data.system.repository.DependenciesRepositoryImpl
import common.domain.system.usecase.LibrariesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The libraries screen's list: read from the bundled res/raw/dependencies.json, sorted by name.
 */
@RunWith(RobolectricTestRunner::class)
class LibrariesUseCaseTest {

    @Test
    fun listsTheBundledLibrariesByName() {
        val useCase = LibrariesUseCase(DependenciesRepositoryImpl(RuntimeEnvironment.getApplication()))

        val libraries = runBlocking { useCase.getDependencies() }

        // Comparing the list with a copy re-sorted by lowercased name proves a case-insensitive
        // order without fixing the list's contents.
        assertEquals(libraries.sortedBy { it.name.lowercase() }, libraries)
        val gson = libraries.single { it.name == "Gson" }
        // Spot-checks that one entry's license is mapped to its label.
        assertEquals("Apache-2.0", gson.license.licenseLabel)
    }
}
