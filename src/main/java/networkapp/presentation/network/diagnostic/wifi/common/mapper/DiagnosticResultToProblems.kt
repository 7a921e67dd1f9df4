/*
 * Converts one domain diagnostic result into presentation problems, one per WARNING or BAD entry.
 * Fixable results also carry the AP id, resolve id, band, band index, a warning flag and the
 * global-issue flag. Not-fixable results keep only the value, type and severity. The type mapper
 * throws for the two range types, but only once a non-OK entry is mapped. A range result whose
 * entries are all OK therefore yields an empty list.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.common.mapper.WifiInfoBandDomainToPresentation
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Nok.Problem

class DiagnosticResultToProblems : (DiagnosticResult<*>) -> List<Problem> {
    private val entryMapper = DiagnosticResultEntryToProblemValue()
    private val bandMapper = WifiInfoBandDomainToPresentation
    private val bandIndexMapper = DistinctApBandIndexMapper()

    override fun invoke(result: DiagnosticResult<*>): List<Problem> {
        // This map is built from every entry, OK ones included, so a band index counts all APs
        // sharing that band, not only the failing ones.
        val apIdBandIndexMap = bandIndexMapper(result)
        // Only WARNING and BAD entries become problems; this filter must run before the severity
        // mapper, which throws on OK.
        val entries = result.entryList.filter { it.severity != DiagnosticResult.Severity.OK }
        // In the Fixable branch, the Boolean argument is true only for WARNING entries. Because OK
        // entries were filtered out, false means BAD. An AP id missing from the index map gives a
        // null band index.
        return when (result) {
            is DiagnosticResult.Fixable -> entries
                .map { entry ->
                    Problem.Fixable(
                        entryMapper(entry),
                        DiagnosticTypeToPresentation(result.type),
                        DiagnosticResultSeverityToProblemSeverity(entry.severity),
                        entry.apId,
                        DiagnosticEntryToProblemResolveId(entry),
                        bandMapper(entry.band),
                        apIdBandIndexMap[entry.apId],
                        entry.severity == DiagnosticResult.Severity.WARNING,
                        result.globalIssue
                    )
                }
            is DiagnosticResult.NotFixable -> entries
                .map { entry ->
                    Problem.NotFixable(
                        entryMapper(entry),
                        DiagnosticTypeToPresentation(result.type),
                        DiagnosticResultSeverityToProblemSeverity(entry.severity),
                    )
                }
        }
    }
}
