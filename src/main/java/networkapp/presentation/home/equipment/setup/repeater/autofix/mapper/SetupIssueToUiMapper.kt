/*
 * Builds the presentation issue from a domain issue. It maps type and status through the singleton
 * mappers and copies `hasFix` into `canFix`, field for field the mirror of
 * `SetupIssueToDomainMapper`.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal class SetupIssueToUiMapper : (DomainSetupIssue) -> SetupIssue {
    override fun invoke(issue: DomainSetupIssue): SetupIssue = SetupIssue(
        type = SetupIssueTypeToUiMapper(issue.type),
        status = SetupIssueStatusToUiMapper(issue.status),
        canFix = issue.hasFix
    )
}
