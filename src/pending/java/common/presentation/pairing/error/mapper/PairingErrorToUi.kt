/*
 * Turns a PairingError into the resource ids its error screen displays. Internal pairing failures
 * map to one of three header and message pairs that share the same error image. Every other
 * exception type is passed to ConnectionErrorToUi together with the box type. Only the header,
 * message and image from that result are kept.
 */
package common.presentation.pairing.error.mapper

import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorUi
import fr.evlevel.network.R
import javax.inject.Inject

internal class PairingErrorToUi @Inject constructor(private val connectionErrorToUi: ConnectionErrorToUi) :
    (PairingError) -> PairingErrorUi {

    override operator fun invoke(input: PairingError): PairingErrorUi {
        return when (input.type) {
            is PairingInternalError -> {
                // input.type is smart-cast to PairingInternalError here. This when is used as an
                // expression without else, so its three cases must cover every
                // PairingInternalErrorType.
                when (input.type.type) {
                    PairingInternalErrorType.EVLEVEL_REFUSED -> PairingErrorUi(
                        header = R.string.error_pairing_evlevel_refused_header,
                        message = R.string.error_pairing_evlevel_refused_desc,
                        image = R.drawable.evlevel_error
                    )
                    PairingInternalErrorType.INVALID_TOKEN -> PairingErrorUi(
                        header = R.string.error_pairing_invalid_token_header,
                        message = R.string.error_pairing_invalid_token_desc,
                        image = R.drawable.evlevel_error
                    )
                    PairingInternalErrorType.TIMEOUT -> PairingErrorUi(
                        header = R.string.error_pairing_timeout_header,
                        message = R.string.error_pairing_timeout_desc,
                        image = R.drawable.evlevel_error
                    )
                }
            }
            else -> {
                connectionErrorToUi(ConnectionError(input.type, input.boxType)).let {
                    // Any button from the connection mapping is not carried over, so this path
                    // always shows the default retry label.
                    PairingErrorUi(header = it.header, message = it.message, image = it.image)
                }
            }
        }
    }
}
