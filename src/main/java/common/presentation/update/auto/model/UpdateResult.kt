package common.presentation.update.auto.model

/**
 * What a box update screen hands back to the screen that opened it: updated, left before it
 * started, or left while it ran.
 */
enum class UpdateResult {
    SUCCESS,
    CANCEL,
    ABORTED,
}
