/*
 * Renders password check results as coloured status rows each time the view model publishes a new
 * validation status. Observation is registered in the constructor, so every emission goes through
 * onValidity. There, known checks are mapped to UI items and the row list is rebuilt from scratch.
 * Other checks may produce a snackbar message, and the whole container is hidden when no rows were
 * added.
 */
package common.presentation.pairing.password.prompt.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import common.presentation.pairing.password.prompt.mapper.PasswordCheckItemToUi
import common.presentation.pairing.password.prompt.mapper.PasswordChecksToEasterEgg
import common.presentation.pairing.password.prompt.model.PasswordCheckResult
import common.presentation.pairing.password.prompt.viewmodel.PasswordViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordFragmentBinding

class PasswordValidityViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PasswordViewModel
) : LayoutContainer {

    init {
        // Registering in init means the holder starts reacting as soon as it is constructed, with
        // no separate start call, and stays bound to the given lifecycle owner.
        viewModel.validationStatus.observe(lifecycleOwner, ::onValidity)
    }

    private fun onValidity(result: PasswordCheckResult) {
        val context = containerView.context
        val layoutInflater = LayoutInflater.from(context)
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = (containerView.getTag(R.id.view_binding) as? PasswordFragmentBinding)
            ?: (PasswordFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as PasswordFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        // Both mappers are built on each emission from the view's current context, so resources
        // resolve against that context.
        val checkItemToUi = PasswordCheckItemToUi(context)
        val checkItems = result.knownChecks.map { checkItemToUi(it) }
        // The message comes only from the checks outside the known set; an empty result means no
        // snackbar is shown.
        val easterEgg = PasswordChecksToEasterEgg(context)(result.otherChecks)

        binding.passwordValidityList.apply {
            // Clearing first keeps rows from an earlier emission from piling up, since every
            // result redraws the full list.
            removeAllViews()

            checkItems.forEach { checkItem ->
                (layoutInflater.inflate(
                    R.layout.card_status_item,
                    this,
                    false
                ) as TextView).apply {
                    setText(checkItem.message)
                    // The icon goes in the start slot only. Tint and text share the item's colour,
                    // so the icon and the message always match.
                    setCompoundDrawablesWithIntrinsicBounds(checkItem.icon, 0, 0, 0)
                    compoundDrawableTintList = ColorStateList.valueOf(checkItem.color)
                    setTextColor(checkItem.color)
                }.also(::addView)
            }
        }

        if (easterEgg.isNotEmpty())
            Snackbar.make(containerView, easterEgg, Snackbar.LENGTH_LONG)
                .show()

        // The visibility follows the rows actually added, so a result with no known checks
        // (childCount 0) hides the container even if a snackbar was shown.
        binding.passwordValidityContainer.isVisible = binding.passwordValidityList.childCount > 0
    }
}
