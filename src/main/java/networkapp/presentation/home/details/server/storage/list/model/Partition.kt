/*
 * Describes a storage partition's location, owning disk, optional name, byte usage and connection
 * or array kind.
 */
package networkapp.presentation.home.details.server.storage.list.model

data class Partition(
    val path: String,
    val diskId: Long,
    val name: String?,
    val usedBytes: Long,
    val freeBytes: Long,
    val type: Type
) {
    enum class Type {
        RAID,
        SATA,
        USB,
        INTERNAL,
        NVME
    }
}
