/*
 * Reports VPN use and suspends while awaiting internet, within a millisecond timeout.
 */
package common.domain.system.repository

interface NetworkRepository {
    val isVpnInUse: Boolean
    suspend fun waitForInternet(timeoutMs: Long): Boolean
}
