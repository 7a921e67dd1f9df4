/*
 * Builds what is shown for one setup issue: a label, an icon and a theme color, all chosen from
 * the issue's status. Pending, error and not-fixable issues use the Ko text, and only `FIXED` uses
 * the Ok text. Colors are resolved from theme attributes of the held `Context`, so that context
 * must carry the theme that defines them.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssueUi

internal class SetupIssueToLabelMapper(
    private val context: Context
) : (SetupIssue) -> SetupIssueUi {

    /**
     * Both label mappers hold no state and are built once per instance.
     */
    private val labelOkMapper = SetupIssueResLabelOkToUiMapper()
    private val labelKoMapper = SetupIssueResLabelKoToUiMapper()

    override fun invoke(issue: SetupIssue): SetupIssueUi {
        val type = issue.type

        // The `when` covers every status; `ON_ERROR` and `NOT_FIXABLE` look the same on screen.
        return when (issue.status) {
            // A pending issue already shows the Ko text with a spinner, so the label text changes
            // only when the status becomes `FIXED`.
            SetupIssue.Status.PENDING -> SetupIssueUi(
                label = labelKoMapper(context, type),
                iconRes = R.drawable.ic_spinner,
                color = context.resolveColor(R.attr.colorWarning)
            )

            SetupIssue.Status.ON_ERROR,
            SetupIssue.Status.NOT_FIXABLE -> SetupIssueUi(
                label = labelKoMapper(context, type),
                iconRes = R.drawable.ic_wrong,
                color = context.resolveColor(R.attr.colorError)
            )

            SetupIssue.Status.FIXED -> SetupIssueUi(
                label = labelOkMapper(context, type),
                iconRes = R.drawable.ic_correct,
                color = context.resolveColor(R.attr.colorOk)
            )
        }
    }
}
