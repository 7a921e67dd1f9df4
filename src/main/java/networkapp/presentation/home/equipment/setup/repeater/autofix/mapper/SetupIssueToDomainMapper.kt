/*
 * Builds the domain issue from a presentation issue. Type and status go through the two singleton
 * mappers, and `canFix` is copied into `hasFix`; `SetupIssueToUiMapper` does the reverse.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal class SetupIssueToDomainMapper : (SetupIssue) -> DomainSetupIssue {
    override fun invoke(issue: SetupIssue): DomainSetupIssue = DomainSetupIssue(
        type = SetupIssueTypeToDomainMapper(issue.type),
        status = SetupIssueStatusToDomainMapper(issue.status),
        hasFix = issue.canFix
    )
}
