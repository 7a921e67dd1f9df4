/*
 * Two-state repeater warning: an automatic fix is needed, or there is no warning.
 */
package networkapp.presentation.home.home.model

enum class RepeaterWarning {
    NEED_AUTOFIX,
    NONE
}
