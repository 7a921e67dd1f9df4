package common.domain.system.repository

interface DependenciesRepository {
    /**
     * Returns Any, so callers must cast to the concrete list type.
     */
    suspend fun getDependencyList(): Any

    /**
     * The installed app's version name, "" when the package has none.
     */
    fun getAppVersion(): String
}
