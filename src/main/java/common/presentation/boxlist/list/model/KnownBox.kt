/*
 * Parcelable record of a remembered box, with its local, current and paired flags and an optional
 * pairing token.
 */
package common.presentation.boxlist.list.model

import android.os.Parcelable
import common.presentation.common.model.Box
import kotlinx.parcelize.Parcelize

@Parcelize
data class KnownBox(
    val box: Box,
    val isLocal: Boolean,
    val isCurrent: Boolean,
    val isPaired: Boolean,
    val pairingToken: String?,
) : Parcelable
