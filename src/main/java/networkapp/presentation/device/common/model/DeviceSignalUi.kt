/*
 * Holds an optional signal icon and level, each nullable on its own.
 */
package networkapp.presentation.device.common.model

data class DeviceSignalUi(val icon: Int?, val level: Int?)
