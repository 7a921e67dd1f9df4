/*
 * Builds one detail item for a repeater-range result. The icon follows its severity, and both the
 * title and the description are computed from the full result.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailItem

class DiagnosticRepeaterRangeResultToItems : (DiagnosticResult.RepeaterRange) -> DiagnosticDetailItem {
    private val iconMapper = DiagnosticSeverityToIcon()
    private val titleMapper = DiagnosticRepeaterRangeResultToTitle()
    private val descriptionMapper = DiagnosticRepeaterRangeResultToDescription()

    /**
     * The icon mapper is the same type the Ok mapper uses. The title and description mappers here
     * take the whole result rather than the category.
     */
    override fun invoke(result: DiagnosticResult.RepeaterRange): DiagnosticDetailItem =
        DiagnosticDetailItem(
            iconMapper(result.severity),
            titleMapper(result),
            descriptionMapper(result)
        )

}
