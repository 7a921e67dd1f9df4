/*
 * Shows the repeater startup-install screen and sends its actions to the view model. Values
 * observed from `navigateTo` reach `goTo`, which either opens the scan-input-choice step with a
 * box id or leaves through `endDirection`. The view setup sets the toolbar title and recolors the
 * description text. It also forwards the two button taps to `onInstallOk` and `onAllowMyDevice`.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import fr.evlevel.presentation.databinding.SetupRepeaterInstallStartupFragmentBinding
import networkapp.presentation.home.equipment.setup.repeater.startup.viewmodel.SetupRepeaterInstallStartupViewModel
import kotlin.reflect.KClass

class SetupRepeaterInstallStartupFragment : Hilt_SetupRepeaterInstallStartupFragment() {

    private val viewModel: SetupRepeaterInstallStartupViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.setup_repeater_install_startup_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Read only when a Quit route arrives, so it must be assigned before then, or reading it
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var endDirection: StartUpDirections.ActionGlobalRouter

    override fun initialize(initializer: Initializer, savedState: Bundle?) {
        initializer
            .fragment { observe(viewModel.navigateTo, ::goTo) }
        initializer
            .views { _, _ ->
                toolbarTitle(R.string.setup_repeater_install)

                // Reuse the binding cached on the container view, or bind it once and cache it
                val binding = containerView.getTag(R.id.view_binding) as? SetupRepeaterInstallStartupFragmentBinding
                    ?: (SetupRepeaterInstallStartupFragmentBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, containerView) as SetupRepeaterInstallStartupFragmentBinding)
                        .also { containerView.setTag(R.id.view_binding, it) }

                binding.apply {
                    val ctx = containerView.context
                    // `getText` keeps the styled spans from the string resource, and the
                    // recoloring below depends on them.
                    val spanableText = SpannableString(ctx.getText(R.string.setup_repeater_startup_desc))
                    val match = ctx.getColor(R.color.placeholder_color)
                    val typedValue = TypedValue()
                    // With `resolveRefs` set to true, a reference to a color is followed, so
                    // `data` holds the final color value.
                    ctx.theme.resolveAttribute(R.attr.colorWarning, typedValue, true)
                    val replace = typedValue.data
                    // Recolor the placeholder-colored spans with the theme's warning color
                    val spans = spanableText.getSpans(0, spanableText.length, ForegroundColorSpan::class.java).filter { it.foregroundColor == match }
                    // Does nothing when no span carries exactly the placeholder color.
                    spans.forEach { span ->
                        val start = spanableText.getSpanStart(span)
                        val end = spanableText.getSpanEnd(span)
                        // Reuses the original span's bounds, so a placeholder span over characters
                        // 10..15 gets the warning color over 10..15.
                        spanableText.setSpan(ForegroundColorSpan(replace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    setupRepeaterStartupDesc.text = spanableText
                    equipmentRepeaterInstallOk.setOnClickListener { viewModel.onInstallOk() }
                    setupRepeaterStartupAuthorize.setOnClickListener { viewModel.onAllowMyDevice() }
                }
            }
    }

    private fun goTo(route: SetupRepeaterInstallStartupViewModel.Route) {
        when (route) {
            is SetupRepeaterInstallStartupViewModel.Route.Next -> navigateSafe(SetupRepeaterInstallStartupFragmentDirections.ActionGoToScanInputChoice(route.boxId))
            // Passes null navigation options to the safe navigation call.
            SetupRepeaterInstallStartupViewModel.Route.Quit -> findNavController().navigateSafe(endDirection, null)
        }
    }
}
