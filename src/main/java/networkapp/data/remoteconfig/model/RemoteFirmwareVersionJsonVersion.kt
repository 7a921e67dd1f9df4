/*
 * Wraps a single jsonVersion integer, kept unrenamed by @Keep.
 */
package networkapp.data.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class RemoteFirmwareVersionJsonVersion(
    val jsonVersion: Int
)
