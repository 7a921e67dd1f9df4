package common.presentation.pairing.authorization.common.model

import android.os.Parcelable
import common.presentation.pairing.error.model.PairingError
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so either outcome can be put in a Bundle for the caller; being sealed, callers can
 * handle both cases exhaustively.
 */
internal sealed interface BoxAuthorizationBrokenResult : Parcelable {
    /**
     * The screen has been dismissed with a pairing error.
     * We simply have to come back to the caller screen so it will display an error.
     *
     * @property error the pairing error that needs to be displayed to the end user
     */
    @Parcelize
    data class DismissedWithError(val error: PairingError) : BoxAuthorizationBrokenResult

    /**
     * The screen has been dismissed and the customer is now asking for assistance
     * The actual action is done on the caller side
     */
    @Parcelize
    data object Support : BoxAuthorizationBrokenResult
}
