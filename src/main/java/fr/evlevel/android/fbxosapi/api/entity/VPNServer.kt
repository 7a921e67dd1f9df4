package fr.evlevel.android.fbxosapi.api.entity

/**
 * VPN Server configuration
 */
data class VPNServer(
    /**
     * VPN Server name
     */
    val name: String,

    /**
     * VPN Server type
     */
    val type: Type?,

    /**
     * VPN Server status
     */
    val state: State?,

    val connectionCount: Int,
    val authConnectionCount: Int,
) {

    /**
     * Only pptp and openvpn take a login. ipsec allows one client at a time with just a password,
     * and wireguard has no user.
     */
    enum class Type {
        /**
         * ``PPTP``
         * unique access mode
         * several clients shared credentials
         * login/password
         */
        pptp,

        /**
         * ``OpenVPN``
         * unique access mode
         * several clients shared credentials
         * login/password
         */
        openvpn,

        /**
         * ``IPsec XAUTH/PSK``
         * unique access mode
         * only one client at the same time
         * no user
         * only a password
         */
        ipsec,

        /**
         * ``Wireguard``
         * strict access mode
         * several clients can connect independantly
         * no user
         */
        wireguard,
    }

    /**
     * Renaming a constant changes the string that name() and valueOf() use.
     */
    enum class State {
        stopped,// 	Stopped
        starting,// 	Starting
        started,// 	Started
        stopping,// 	Stopping
        error,// 	Error
    }
}
