/*
 * Declares the domain-to-API conversion of a diagnostic into fix request data, ignoring set and
 * filling the problem codes from mapProblems.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.requestdata.WifiFixData
import networkapp.domain.network.model.Diagnostic

@Mapper(withIgnoreUnmapped = true)
@MapToVoid(ignoredFields = ["set"])
@MapToSourceValue("mapProblems")
abstract class WifiDiagnosticToRepositoryMapper : (Diagnostic) -> WifiFixData {

    @SourcePresence
    protected fun Diagnostic.Problem.mapProblem(): String? {
        return WifiDiagnosticProblemToRepositoryMapper(this)?.rawValue
    }

    /**
     * Each problem's raw code comes from WifiDiagnosticProblemToRepositoryMapper, and problems
     * without a code are dropped.
     */
    protected fun Diagnostic.mapProblems(): List<String?> = problems.map { it.mapProblem() }.filterNotNull()
}
