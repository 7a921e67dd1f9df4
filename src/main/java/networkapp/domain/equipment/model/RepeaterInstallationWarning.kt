/*
 * Lists repeater installation warnings, where NONE stands for no warning.
 */
package networkapp.domain.equipment.model

enum class RepeaterInstallationWarning {

    NEED_AUTOFIX,
    NOT_INSTALLABLE,
    NONE
}
