/*
 * Names the three places the device details screen can lead to.
 */
package networkapp.presentation.device.detail.model

enum class DeviceDetailsRoute { MODIFY, OTHER_INFO, QUIT }
