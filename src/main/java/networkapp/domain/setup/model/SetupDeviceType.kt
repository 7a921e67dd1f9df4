/*
 * Kinds of device a setup can target; REPEATER is the only one defined.
 */
package networkapp.domain.setup.model

enum class SetupDeviceType {
    REPEATER,
}
