/*
 * Holds the label, partition table type and filesystem type chosen for formatting a disk.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.DiskPartition
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk

data class FormatDiskData(val label: String, val tableType: StorageDisk.TableType, val fsType: DiskPartition.FsType)
