/*
 * Request body that sets a storage disk's state; each subclass fixes which state is sent, with
 * Eject sending disabled.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.StorageDisk

sealed class StorageDiskData(val state: StorageDisk.State) {
    data object Eject : StorageDiskData(StorageDisk.State.disabled)
}
