/*
 * Declares the API-to-domain Wi-Fi diagnostic converter. The option field is ignored, and the
 * problem list comes from mapProblems, which translates each API code through mapProblem.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic
import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic.Code
import networkapp.domain.network.model.Diagnostic
import networkapp.domain.network.model.Diagnostic.Problem

@Mapper(withIgnoreUnmapped = true)
@MapToVoid(ignoredFields = ["option"])
@MapToSourceValue("mapProblems")
abstract class WifiDiagnosticToDomainMapper : (WifiDiagnostic) -> Diagnostic {

    @SourcePresence
    protected fun Code?.mapProblem(): Problem? = when (this) {
        Code.network_security -> Problem.NETWORK_SECURITY
        Code.network_visibility -> Problem.NETWORK_VISIBILITY
        Code.network_disabled -> Problem.NETWORK_DISABLED
        Code.channel_width -> Problem.CHANNEL_WIDTH
        Code.channel_value -> Problem.CHANNEL_VALUE
        else -> null
    }

    protected fun WifiDiagnostic.mapProblems(): List<Problem?> {
        // Null results are dropped, so unknown codes vanish and the list holds only known problems
        // despite its nullable element type.
        return problem.map { it.mapProblem() }.filterNotNull()
    }
}
