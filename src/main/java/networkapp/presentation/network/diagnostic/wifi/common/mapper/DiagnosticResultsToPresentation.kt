/*
 * Builds the screen model from a list of domain results. Results are grouped by category. A
 * category goes to the OK mapper when all its results are OK, and to the failure mapper otherwise.
 * Both outputs are joined with the AP ids given at construction.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Category
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults

class DiagnosticResultsToPresentation(
    private val apIds: List<Int>
) : (List<DiagnosticResult<out DiagnosticResult.Entry>>) -> DiagnosticResults {
    private val okMapper = DiagnosticOkResultsToPresentation()
    private val nokMapper = DiagnosticNokResultsToPresentation()
    private val categoryMapper = DiagnosticResultTypeToCategory()

    override fun invoke(results: List<DiagnosticResult<out DiagnosticResult.Entry>>): DiagnosticResults {
        val resultsByCategory: Map<Category, List<DiagnosticResult<out DiagnosticResult.Entry>>> = results.groupBy {
            categoryMapper(it.type)
        }

        // The two filters are complements on non-empty groups, so each category lands in exactly
        // one map. For example, one OK and one WARNING result send that category only to the
        // failure mapper.
        val successes = resultsByCategory.asSequence().filter {
            it.value.all { result -> result.generalSeverity == DiagnosticResult.Severity.OK }
        }
        val failIntents = resultsByCategory.asSequence().filter {
            it.value.any { result -> result.generalSeverity != DiagnosticResult.Severity.OK }
        }

        val okResults = okMapper(successes.associate { it.key to it.value })
        val nokResults = nokMapper(failIntents.associate { it.key to it.value })

        // OK results are placed ahead of failure results in the combined collection.
        return DiagnosticResults(
            okResults + nokResults,
            apIds
        )
    }
}
