/*
 * Builds one detail item for a passed result by combining three mappers: icon, title and
 * description.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailItem

class DiagnosticOkResultToItem : (DiagnosticResult.Ok) -> DiagnosticDetailItem {
    private val titleMapper = DiagnosticCategoryToOkTitle()
    private val iconMapper = DiagnosticSeverityToIcon()
    private val descriptionMapper = DiagnosticResultToOkDescription()

    /**
     * The icon comes from the severity and the title only from the category. The description
     * mapper gets the whole Ok result.
     */
    override fun invoke(okResult: DiagnosticResult.Ok): DiagnosticDetailItem =
        DiagnosticDetailItem(
            iconMapper(okResult.severity),
            titleMapper(okResult.category),
            descriptionMapper(okResult)
        )
}
