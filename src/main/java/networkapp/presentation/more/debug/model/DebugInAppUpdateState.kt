/*
 * Fixed set of three constants: UP_TO_DATE, AVAILABLE and ERROR.
 */
package networkapp.presentation.more.debug.model

enum class DebugInAppUpdateState {
    UP_TO_DATE, AVAILABLE, ERROR
}
