/*
 * Turns a box-side issue into a domain status, checking the transient flag before the fix flag, so
 * a transient issue always reads as loading.
 */
package networkapp.data.wdo.mapper

import fr.evlevel.android.fbxosapi.api.entity.WdoIssues
import networkapp.domain.setup.model.SetupIssue

class IssueStatusToDomainMapper : (WdoIssues) -> SetupIssue.Status {
    override fun invoke(issue: WdoIssues) =
        when {
            issue.transient -> SetupIssue.Status.LOADING
            !issue.hasFix -> SetupIssue.Status.NOT_FIXABLE
            else -> SetupIssue.Status.ON_ERROR
        }
}
