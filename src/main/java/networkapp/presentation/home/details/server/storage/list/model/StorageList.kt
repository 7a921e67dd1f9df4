/*
 * Domain state of the storage screen: the partitions, plus whether the app is installed.
 */
package networkapp.presentation.home.details.server.storage.list.model

data class StorageList(
    val partitions: List<Partition>,
    val isAppInstalled: Boolean,
) {
    /**
     * Mixes both fields, so it stays consistent with the generated equals.
     */
    override fun hashCode(): Int = isAppInstalled.hashCode() * 31 + partitions.hashCode()

    override fun toString(): String = "StorageList(isAppInstalled=$isAppInstalled, partitions=$partitions)"
}
