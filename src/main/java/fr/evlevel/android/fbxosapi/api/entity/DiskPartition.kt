/*
 * Describes one partition by id and disk id, with state, optional filesystem, label, path, byte
 * counts and check result, plus two mutable flags outside the constructor.
 */
package fr.evlevel.android.fbxosapi.api.entity

import androidx.annotation.Keep

@Keep
data class DiskPartition(
    val id: Long,
    val diskId: Long,
    val state: State,
    val fstype: FsType?,
    val label: String?,
    val path: String?,
    val totalBytes: Long,
    val usedBytes: Long,
    val freeBytes: Long,
    val fsckResult: FsckResult,
) {
    @Keep
    enum class FsType {
        empty,
        unknown,
        xfs,
        ext4,
        vfat,
        ntfs,
        hf,
        hfsplus,
        swap,
        exfat,
        raid,
    }

    @Keep
    enum class State {
        error,
        checking,
        formatting,
        mounting,
        maintenance,
        mounted,
        umounting,
        umounted,
        ejecting,
    }

    @Keep
    enum class FsckResult {
        no_run_yet,
        running,
        fs_clean,
        fs_corrected,
        fs_needs_correction,
        failed,
    }

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * false.
     */
    @Transient
    var ejectable: Boolean = false

    /**
     * Like ejectable: transient, outside data-class equality, false until set.
     */
    @Transient
    var isDiskBusy: Boolean = false
}
