/*
 * Describes a storage disk parsed from JSON; its Deserializer builds the object with Gson, then
 * flags partitions of disks other than internal or RAID as ejectable and sets their busy flag from
 * disk activity.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

data class StorageDisk (
    val id: Long,
    val type: Type?,
    val state: State?,
    val connector: Int,
    val totalBytes: Long,
    val tableType: TableType?,
    val serial: String?,
    val partitions: ArrayList<DiskPartition>?,
    val idle: Boolean,
    val idleDuration: Int,
    val activeDuration: Int,
) {
    enum class Type {
        internal, usb, sata, raid, nvme
    }

    enum class State {
        error, disabled, enabled, formatting
    }

    enum class TableType {
        msdos, gpt, superfloppy, empty, raid
    }

    class Deserializer : JsonDeserializer<StorageDisk> {
        override fun deserialize(jsonElement: JsonElement, type: java.lang.reflect.Type, jsonDeserializationContext: JsonDeserializationContext): StorageDisk {
            // A separate Gson with no adapter for StorageDisk, so parsing does not reenter this
            // method; snake_case keys such as total_bytes map onto totalBytes.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            val disk = gson.fromJson<StorageDisk>(jsonElement, object: TypeToken<StorageDisk>(){})
            // A null type also passes this test. Example: a usb disk with idle false and
            // activeDuration 5 gives busy partitions, while idle true gives not busy.
            if (disk.type != StorageDisk.Type.internal && disk.type != StorageDisk.Type.raid) {
                disk.partitions?.forEach {
                    // Each partition is considered ejectable if the disk is neither internal nor RAID
                    it.ejectable = true
                    // A partition on such a disk is considered "busy" if the disk is not idle and its activeDuration is > 0.
                    it.isDiskBusy = !disk.idle && disk.activeDuration > 0
                }
            }
            return disk;
        }
    }
}
