package networkapp.domain.vpn.server.model

import networkapp.domain.network.model.Ip

/*
* This data class is used for editing a new or existing WireGuard VPN User.
* */
data class WireGuardUserEditSettings(
    val userSettings: WireGuardUserSettings,    //user settings to save when creating a new user or editing an existing one
    val availableIps: List<Ip>,                 //All available VPN ip
    val currentIpIndex: Int,                    //Current ip index in availableIps
    val canChangeLogin: Boolean                 //Can change the user login
)
