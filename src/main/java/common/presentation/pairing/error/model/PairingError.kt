/*
 * Parcelable record of a pairing failure's exception type, box type and follow-up action, passed
 * as a navigation argument.
 */
package common.presentation.pairing.error.model

import android.os.Parcelable
import common.presentation.common.model.BoxType
import common.presentation.common.model.ExceptionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingError(
    val type: ExceptionType,
    val boxType: BoxType,
    val action: PairingErrorAction
) : Parcelable
