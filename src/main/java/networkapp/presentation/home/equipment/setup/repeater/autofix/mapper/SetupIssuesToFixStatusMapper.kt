/*
 * Condenses the list of domain issues into one auto-fix status for the repeater view model. It
 * chooses the state by priority and carries along how many issues have finished loading.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal object SetupIssuesToFixStatusMapper : (List<DomainSetupIssue>) -> RepeaterAutoFixViewModel.AutoFixStatus {

    override fun invoke(status: List<DomainSetupIssue>): RepeaterAutoFixViewModel.AutoFixStatus {
        // The count includes every issue that is not `LOADING`; for example, `[FIXED, LOADING,
        // ON_ERROR]` gives 2.
        val size = status
            .filter { it.status != DomainSetupIssue.Status.LOADING }
            .size

        // The checks run in order, so any error outranks any loading; for example, `[ON_ERROR,
        // LOADING]` gives `Init(1)`. An empty list fails the first two checks, and `all()` is
        // true, so it gives `Fixed(0)`.
        return when {
            status.any { it.status == DomainSetupIssue.Status.ON_ERROR } ->
                RepeaterAutoFixViewModel.AutoFixStatus.Init(size)

            status.any { it.status == DomainSetupIssue.Status.LOADING } ->
                RepeaterAutoFixViewModel.AutoFixStatus.Loading(size)

            // This check is reached only when no issue is on error or loading, so the `else`
            // branch covers lists holding at least one `NOT_FIXABLE` issue.
            status.all { it.status == DomainSetupIssue.Status.FIXED } ->
                RepeaterAutoFixViewModel.AutoFixStatus.Fixed(size)

            else -> RepeaterAutoFixViewModel.AutoFixStatus.NotAutoFixable(size)
        }
    }
}
