package common.presentation.pairing.error.model

/**
 * What the pairing error screen hands back: retry, abort, or go back.
 */
enum class PairingErrorAction {
    RETRY,
    ABORT,
    GO_BACK
}
