/*
 * Contract for typed remote config reads, setup, and a suspending refresh.
 */
package common.data.remoteconfig.model

@Suppress("unused")
interface RemoteConfigRepository {
    fun <T : Any> getValue(
        key: RemoteConfigKey<T>
    ): T?

    fun initialize(resId: Int?)

    suspend fun refreshImmediate(): Boolean
}
