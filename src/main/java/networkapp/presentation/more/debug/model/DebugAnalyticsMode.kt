/*
 * Fixed set of three constants, NONE, LOG and ERROR, without members.
 */
package networkapp.presentation.more.debug.model

enum class DebugAnalyticsMode {
    NONE, LOG, ERROR
}
