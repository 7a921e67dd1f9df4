/*
 * Declares a device-settings repository contract that has no members.
 */
package networkapp.domain.device.repository

interface DeviceSettingsRepository
