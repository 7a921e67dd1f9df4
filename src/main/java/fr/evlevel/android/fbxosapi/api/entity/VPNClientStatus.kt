package fr.evlevel.android.fbxosapi.api.entity

/**
 * Retrieve the client status
 */
internal data class VPNClientStatus(
    /**
     * Is the client enabled
     */
    val enabled: Boolean,

    /**
     * State of the client connexion
     */
    val state: State?,

    /**
     * Name of the active VPN
     */
    val activeVpn: String?,

    /**
     * Description of the active VPN
     */
    val activeVpnDescription: String?,

    /**
     * Last connection
     * Unit: second
     * Unit size: 1
     */
    val lastUp: Long?,

    /**
     * Last connection attempt
     * Unit: second
     * Unit size: 1
     */
    val lastTry: Long?,

    /**
     * Last VPN client error
     */
    val lastError: Error?,

    /**
     * Time before next connexion attempt
     * Unit: second
     * Unit size: 1
     */
    val nextTry: Long?,

    /**
     * Connexion stats
     */
    val stats: Stats?,
) {

    /**
     * Constant names are kept lowercase as written. name() and valueOf() use these exact strings,
     * so renaming one changes them.
     */
    enum class State {
        waiting_wan,// 	Waiting for a WAN IP address
        going_up,// 	Going up...
        up,// 	Running...
        going_down,// 	Going down...
        down,// 	Down
    }

    /**
     * none stands for no error, so a lastError of none is not a failure.
     */
    enum class Error {
        none,// 	No error
        internal,// 	Internal error
        authentication_failed,// 	Authentication error
        /**
         * Means the same as authentication_failed, so a test for an authentication error has to
         * match both constants.
         */
        auth_failed,// 	Authentication error
        resolv_failed,// 	Unable to resolve a DNS
        connect_timeout,// 	Connection attempt timeout
        connect_failed,// 	Connection attempt failed
        setup_control_failed,// 	Internal error: unable to initialize
        setup_call_failed,// 	Internal error: unable to initialize
        protocol,// 	Protocol error
        /**
         * Means the same as remote_disconnect, so a test for a server-side disconnection has to
         * match both constants.
         */
        remote_terminated,// 	Disconnected by the VPN server
        remote_disconnect,// 	Disconnected by the VPN server
    }

    /**
     * Connexion stats
     */
    data class Stats(
        /**
         * Upload bit rate
         * Unit: bit/s
         * Unit size: 1
         */
        val rateUp: Long,

        /**
         * Download bit rate
         * Unit: bit/s
         * Unit size: 1
         */
        val rateDown: Long,

        /**
         * Total data out
         * Unit: byte
         * Unit size: 1
         */
        val bytesUp: Long,

        /**
         * Total data in
         * Unit: byte
         * Unit size: 1
         */
        val bytesDown: Long,
    )

}
