/*
 * Holds two WPS network info values: planning disabled and MAC filtering disabled.
 */
package networkapp.presentation.device.wps.model

enum class WpsNetworkInfo { WIFI_PLANNING_DISABLED, MAC_FILTERING_DISABLED }
