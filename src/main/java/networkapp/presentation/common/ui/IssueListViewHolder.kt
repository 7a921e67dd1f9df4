/*
 * Renders issues as error-colored rows inside issueList. The whole block is shown only when there
 * is at least one issue and isVisibleIfNotEmpty allows it. Each onUpdate call rebuilds the rows
 * from scratch. Changing the flag between updates takes effect at once, but only if rows already
 * exist.
 */
package networkapp.presentation.common.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.IssueListBinding
import fr.evlevel.presentation.databinding.IssueListItemBinding

import networkapp.presentation.common.mapper.IssueListItemUi

class IssueListViewHolder(val binding: IssueListBinding) {

    var isVisibleIfNotEmpty = true
        set(value) {
            // With no rows the root stays as it is, and the next onUpdate applies the stored flag.
            if ((binding.rootView.isVisible != value) && (binding.issueList.childCount > 0)) {
                binding.rootView.isGone = value.not()
            }
            field = value
        }

    fun onUpdate(issues: List<IssueListItemUi>) {
        // An empty list hides the block even when the flag is true.
        binding.rootView.isVisible = issues.isNotEmpty() && isVisibleIfNotEmpty
        binding.issueList.run {
            // Clearing first keeps rows from piling up across calls.
            removeAllViews()
            // Items that are equal by equals appear only once.
            issues.distinct().forEach { issue ->
                val issueItem = IssueListItemBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.issue_list_item,
                        this,
                        false
                    )
                ).apply {
                    val colorError = context.resolveColor(R.attr.colorError)
                    statusImage.apply {
                        imageTintList = ColorStateList.valueOf(colorError)
                        setImageResource(R.drawable.ic_wrong)
                    }
                    label.apply {
                        text = issue.label
                        setTextColor(colorError)
                    }
                }.rootView
                addView(issueItem)
            }
        }
    }
}
