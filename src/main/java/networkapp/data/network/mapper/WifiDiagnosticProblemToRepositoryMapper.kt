/*
 * Maps a domain diagnostic problem back to an API Wi-Fi diagnostic code, giving null for problems
 * that have no API counterpart.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic
import networkapp.domain.network.model.Diagnostic

object WifiDiagnosticProblemToRepositoryMapper : (Diagnostic.Problem) -> WifiDiagnostic.Code? {

    /**
     * Only these five problems have codes. Because of the else branch, any other problem,
     * including ones added later, yields null instead of failing compilation.
     */
    override fun invoke(code: Diagnostic.Problem): WifiDiagnostic.Code? = when (code) {
        Diagnostic.Problem.WIFI_ENCRYPTION -> WifiDiagnostic.Code.network_security
        Diagnostic.Problem.NETWORK_VISIBILITY -> WifiDiagnostic.Code.network_visibility
        Diagnostic.Problem.NETWORK_DISABLED -> WifiDiagnostic.Code.network_disabled
        Diagnostic.Problem.BANDWIDTH -> WifiDiagnostic.Code.channel_width
        Diagnostic.Problem.CHANNEL -> WifiDiagnostic.Code.channel_value
        else -> null
    }
}
