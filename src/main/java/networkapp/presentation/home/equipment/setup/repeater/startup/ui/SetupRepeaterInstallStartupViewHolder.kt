/*
 * Sets up the install startup screen once, when the holder is created. It reuses or creates the
 * view binding and recolors parts of the description text. It then sends each button's clicks to
 * the view model. The description comes from a styled string resource whose highlighted words
 * carry a fixed placeholder color. That color is covered with the theme's warning color, so the
 * highlight follows the current theme.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterInstallStartupFragmentBinding
import networkapp.presentation.home.equipment.setup.repeater.startup.viewmodel.SetupRepeaterInstallStartupViewModel

class SetupRepeaterInstallStartupViewHolder(
    override val containerView: View,
    viewModel: SetupRepeaterInstallStartupViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached in the view tag, otherwise bind reflectively and cache it
        val binding = (containerView.getTag(R.id.view_binding) as? SetupRepeaterInstallStartupFragmentBinding)
            ?: (SetupRepeaterInstallStartupFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupRepeaterInstallStartupFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

        val ctx = containerView.context
        val spannable = SpannableString(ctx.getText(R.string.setup_repeater_startup_desc))
        val placeholderColor = ContextCompat.getColor(ctx, R.color.placeholder_color)
        val theme = ctx.theme
        val typedValue = TypedValue()
        // Passing true resolves references, so typedValue.data holds the final color value rather
        // than a resource reference.
        theme.resolveAttribute(R.attr.colorWarning, typedValue, true)
        val warningColor = typedValue.data
        // Recolor the placeholder-colored spans with the theme's warning color
        val spans = spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
        // Only spans whose color exactly equals the placeholder color are covered, and other
        // colored spans keep their color. If the string has no such span, the text is shown
        // unchanged.
        spans.filter { it.foregroundColor == placeholderColor }.forEach { span ->
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            // The original span stays attached, and the new span covers the same start and end.
            spannable.setSpan(ForegroundColorSpan(warningColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.setupRepeaterStartupDesc.text = spannable

        // Both buttons only notify the view model, and this holder keeps no state of its own.
        binding.equipmentRepeaterInstallOk.setOnClickListener { viewModel.onInstallOk() }
        binding.setupRepeaterStartupAuthorize.setOnClickListener { viewModel.onAllowMyDevice() }
    }
}
