/*
 * Request payload pairing an incoming port number with an enabled flag.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class IncomingPortConfigurationData(
        val inPort: Int,
        val enabled: Boolean
)
