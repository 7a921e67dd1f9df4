/*
 * Holds the RAID array description that Gson builds from JSON, as immutable data classes with no
 * logic of their own. Array-level settings and sync progress sit at the top, and each entry in
 * members carries its own disk details. Nested enums limit level, state and sync fields to fixed
 * sets of values.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class RaidArray(
        val id: Long,
        val uuid: String,
        val diskId: Long,
        val name: String,
        val level: Level,
        val state: State,
        val arraySize: Long,
        val raidDisks: Int,
        val members: List<Member>,
        val degraded: Boolean,
        val nextCheck: Long,
        val lastCheck: Long,
        val checkInteval: Int,
        val sysfsState: SysfsState,
        val syncAction: SyncAction,
        val syncSpeed: Int,
        val syncCompletedPos: Int,
        val syncCompletedEnd: Int,
        val syncCompletedPercent: Int
) {
    /**
     * One record for each entry of members, carrying the disk it sits on and its role in the
     * array.
     */
    data class Member(
            val id: Long,
            val arrayId: Long,
            val devUuid: String,
            val role: Role,
            val totalBytes: Long,
            val disk: Disk,
            val setUuid: String,
            val setName: String,
            val activeDevice: Int,
            val deviceLocation: DeviceLocation,
            val correctedReadErrors: Int,
            val sctErcSupported: Boolean,
            val sctErcEnabled: Boolean
    ) {
        data class Disk(
                val firmware: String,
                val temp: Int,
                val serial: String,
                val model: String
        )

        enum class DeviceLocation {
            /**
             * Kotlin names cannot hold hyphens, so these annotations map the hyphenated JSON
             * strings. The constant missing has no annotation, so it matches its own name.
             */
            @SerializedName("sata-internal-p0") sata_internal_p0,
            @SerializedName("sata-internal-p1") sata_internal_p1,
            @SerializedName("sata-internal-p2") sata_internal_p2,
            @SerializedName("sata-internal-p3") sata_internal_p3,
            missing
        }

        enum class Role {
            active,
            faulty,
            spare,
            missing
        }
    }

    /**
     * Gson maps each JSON string to the constant of the same name. A string that matches no
     * constant is read as null.
     */
    enum class Level {
        basic,
        raid0,
        raid1,
        raid5,
        raid10
    }

    enum class State {
        stopped,
        running,
        error
    }

    /**
     * These constants have no annotations, so read_auto, write_pending and active_idle match only
     * JSON strings spelled with underscores.
     */
    enum class SysfsState {
        clear,
        inactive,
        suspended,
        readonly,
        read_auto,
        clean,
        active,
        write_pending,
        active_idle
    }

    enum class SyncAction {
        idle,
        resync,
        recover,
        check,
        repair,
        reshape,
        frozen
    }
}
