/*
 * Defines two box awakening failures, each an Exception with a fixed message.
 */
package common.domain.box.model

sealed class AwakeningError(reason: String) : Exception(reason) {

    data object BoxReadyFail : AwakeningError("Box is not ready")

    data object WopFailed : AwakeningError("Wake-on-Pon failed: box didn't woke-up")
}
