/*
 * Describes one disk partition with its used and free byte counts and storage type.
 */
package networkapp.domain.equipment.model

data class Partition(
    val id: Long,
    val diskId: Long,
    val label: String?,
    val path: String?,
    val usedBytes: Long,
    val freeBytes: Long,
    val type: Type,
) {
    enum class Type { USB, SATA, INTERNAL, RAID, NVME, UNKNOWN }
}
