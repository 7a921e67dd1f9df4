/*
 * Plain three-state connection status; unlike the WAN model's state, it includes UNKNOWN.
 */
package networkapp.presentation.home.common.model

enum class ConnectionState { UP, DOWN, UNKNOWN }
