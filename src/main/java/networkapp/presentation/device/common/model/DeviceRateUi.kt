/*
 * Holds rx and tx values as preformatted strings plus an integer unit.
 */
package networkapp.presentation.device.common.model

data class DeviceRateUi(val rx: String, val tx: String, val unit: Int)
