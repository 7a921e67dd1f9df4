/*
 * Fixed set of two constants, GENERAL and BOX, without members.
 */
package networkapp.presentation.more.debug.model

enum class DebugType {
    GENERAL, BOX
}
