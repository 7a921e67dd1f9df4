/*
 * The three outcomes a device can report: success, already activated, or failure.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.common.model

enum class AppendedDeviceStatus {
    SUCCESS,
    ALREADY_ACTIVATED,
    FAILED,
}
