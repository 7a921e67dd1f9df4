/*
 * Does the reverse of `SetupIssueStatusToDomainMapper`: it turns a domain status into the
 * presentation status and maps `LOADING` back to `PENDING`. A round trip through both mappers
 * therefore returns the status it started with. The mapping is exhaustive, so a new domain status
 * fails to compile here until it is mapped.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal object SetupIssueStatusToUiMapper : (DomainSetupIssue.Status) -> SetupIssue.Status {

    override fun invoke(status: DomainSetupIssue.Status): SetupIssue.Status =
        when (status) {
            DomainSetupIssue.Status.ON_ERROR -> SetupIssue.Status.ON_ERROR
            DomainSetupIssue.Status.LOADING -> SetupIssue.Status.PENDING
            DomainSetupIssue.Status.FIXED -> SetupIssue.Status.FIXED
            DomainSetupIssue.Status.NOT_FIXABLE -> SetupIssue.Status.NOT_FIXABLE
        }
}
