/*
 * Shows a scan countdown warning inside a given container view and supplies the view side of
 * CountDownViewHolder. Construction sets the starting visibility from whether a message was given,
 * onFinish hides the container, and updateViews writes the formatted remaining time into the
 * cached binding.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.CountdownWarningBinding

class ScanCountDownViewHolder(
    override val containerView: View,
    message: CountDownMessage?,
) : CountDownViewHolder(containerView, message),
    LayoutContainer {

    // Binding cached in the container view's tag, created on first access
    private val binding: CountdownWarningBinding
        get() = containerView.getTag(R.id.view_binding) as? CountdownWarningBinding
            ?: (CountdownWarningBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as CountdownWarningBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

    /**
     * A null message means there is no countdown to show, so the container is hidden at once
     * through onFinish; otherwise it is made visible.
     */
    init {
        when (message) {
            null -> onFinish()
            else -> containerView.isVisible = true
        }
    }

    override fun onFinish() {
        containerView.isVisible = false
    }

    override fun updateViews(stringRes: Int, context: Context, remainingTimeText: String) =
        binding.run {
            // stringRes is read as a format string that takes remainingTimeText as its single
            // argument.
            countDownText.text = context.getString(stringRes, remainingTimeText)
        }
}
