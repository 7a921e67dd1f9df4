/*
 * Converts a presentation issue status into the domain status. The only renamed value is
 * `PENDING`, which the domain calls `LOADING`. The `when` has no `else` branch, so a new status
 * must be mapped here and in `SetupIssueStatusToUiMapper`.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal object SetupIssueStatusToDomainMapper : (SetupIssue.Status) -> DomainSetupIssue.Status {
    override fun invoke(status: SetupIssue.Status): DomainSetupIssue.Status = when (status) {
        SetupIssue.Status.ON_ERROR -> DomainSetupIssue.Status.ON_ERROR
        SetupIssue.Status.PENDING -> DomainSetupIssue.Status.LOADING
        SetupIssue.Status.FIXED -> DomainSetupIssue.Status.FIXED
        SetupIssue.Status.NOT_FIXABLE -> DomainSetupIssue.Status.NOT_FIXABLE
    }
}
