/*
 * Binds the box update screen's views to BoxUpdateViewModel through three LiveData observers. The
 * first fills header, description, button, image and indicator from the BoxUpdate state; the
 * second toggles loading; the third shows the timeout warning. Every callback reaches the views
 * through one binding cached in the container view's tag. Button clicks are forwarded to the view
 * model. The "later" button shows only for an update that can be delayed. The indicator starts
 * hidden until the first BoxUpdate arrives.
 */
package common.presentation.update.auto.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.mapper.BoxTypeToOffUiIcon
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.model.BoxType
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.reboot.model.ServerRebootUi
import common.presentation.update.auto.mapper.BoxUpdateToDesc
import common.presentation.update.auto.model.BoxUpdate
import common.presentation.update.auto.viewmodel.BoxUpdateViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerRebootFragmentBinding

class BoxUpdateViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: BoxUpdateViewModel,
) : LayoutContainer {
    /**
     * The getter runs on every access. The first access binds the view and stores the result in
     * the tag, and later accesses return the stored binding. If the tag holds some other object,
     * the cast yields null and a new binding replaces it.
     */
    private val binding: ServerRebootFragmentBinding
        get() {
            val view = requireNotNull(containerView) {
                "Trying to get ${ServerRebootFragmentBinding::class.java.simpleName} bindings for a null view"
            }
            // The binding is cached in the view's tag after the first lookup
            return view.getTag(R.id.view_binding) as? ServerRebootFragmentBinding
                ?: ServerRebootFragmentBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        }

    init {
        viewModel.run {
            boxUpdate.observe(lifecycleOwner, ::updateUi)
            isLoading.observe(lifecycleOwner, ::setLoading)
            timeout.observe(lifecycleOwner, ::onTimeout)
        }
        // Hides the indicator at construction, so nothing shows before a state has been delivered.
        setIndicator(null)
    }

    private fun updateUi(boxUpdate: BoxUpdate) {
        val boxUpdateToDesc = BoxUpdateToDesc()
        val boxTypeToOnDisplayIcon = BoxTypeToOnDisplayIcon()
        val boxTypeToOffUiIcon = BoxTypeToOffUiIcon()
        // These when expressions have no else branch, so a new BoxUpdate subtype needs a branch
        // added to each of them.
        val header = when (boxUpdate) {
            is BoxUpdate.NeedsUpdate -> {
                // A delayable update gets the regular title; a non-delayable one gets the
                // unskippable title.
                when (boxUpdate.canBeDelayed) {
                    true -> R.string.box_update_title
                    false -> R.string.box_update_title_unskippable
                }
            }

            is BoxUpdate.Updating.Waiting -> R.string.box_update_waiting_header

            is BoxUpdate.Updating.Done -> R.string.box_update_up_to_date_header
        }
        val desc = boxUpdateToDesc(boxUpdate)
        val buttonTitle = when (boxUpdate) {
            is BoxUpdate.NeedsUpdate -> {
                when (boxUpdate.canBeDelayed) {
                    true -> R.string.box_update_button
                    false -> R.string.box_update_button_unskippable
                }
            }

            is BoxUpdate.Updating.Waiting -> R.string.box_update_waiting_button

            is BoxUpdate.Updating.Done -> R.string.box_update_up_to_date_button
        }
        // Only the Waiting state uses the box type's "off" icon; the other two states use the
        // on-display icon.
        val image = when (boxUpdate) {
            is BoxUpdate.NeedsUpdate -> boxTypeToOnDisplayIcon(boxUpdate.boxType)
            is BoxUpdate.Updating.Waiting -> boxTypeToOffUiIcon(boxUpdate.boxType)
            is BoxUpdate.Updating.Done -> boxTypeToOnDisplayIcon(boxUpdate.boxType)
        }
        // Every state uses the refresh icon, and only Done switches the tint from colorWarning to
        // colorOk.
        val indicator = when (boxUpdate) {
            is BoxUpdate.NeedsUpdate -> ServerRebootUi.Indicator(R.attr.colorWarning, R.drawable.ic_refresh)
            is BoxUpdate.Updating.Waiting -> ServerRebootUi.Indicator(R.attr.colorWarning, R.drawable.ic_refresh)
            is BoxUpdate.Updating.Done -> ServerRebootUi.Indicator(R.attr.colorOk, R.drawable.ic_refresh)
        }
        // Any state other than NeedsUpdate counts as not delayable, which keeps the later button
        // hidden.
        val canBeDeleayed = (boxUpdate as? BoxUpdate.NeedsUpdate)?.canBeDelayed ?: false

        binding.run {
            serverRebootHeader.setText(header)
            serverRebootDescription.textOrGone(desc)
            serverRebootLater.visibility = when{
                canBeDeleayed -> View.VISIBLE
                else -> View.GONE
            }
            // Listeners are set again on every update, and each one replaces the previous
            // listener.
            serverRebootLater.setOnClickListener { viewModel.onLaterButtonClick() }
            serverRebootButton.setText(serverRebootButton.context.getString(buttonTitle))
            serverRebootButton.setOnClickListener { viewModel.onButtonClick() }
            serverRebootImage.setImageResource(image)
        }
        setIndicator(indicator)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.serverRebootButton.run {
            // The button is disabled while loading, so repeated taps cannot reach onButtonClick
            // during a pending operation.
            setLoading(isLoading)
            isEnabled = !isLoading
        }
    }

    private fun onTimeout(timeout: ServerRebootTimeout) {
        // A timeout swaps the main button for the warning block, and the warning text depends on
        // the box type.
        binding.serverRebootButton.visibility = when {
            timeout.isOnTimeout -> View.GONE
            else -> View.VISIBLE
        }
        binding.serverRebootTimeoutWarning.visibility = when {
            timeout.isOnTimeout -> View.VISIBLE
            else -> View.GONE
        }
        // Delta maps to the delta text; Pop or any Ultra instance (matched with is) maps to the v8
        // text; every other box type gets the generic text.
        val timeoutRes = when (timeout.boxType) {
            BoxType.Supported.Delta -> R.string.server_reboot_timeout_delta
            BoxType.Supported.Pop,
            is BoxType.Supported.Ultra -> R.string.server_reboot_timeout_v8
            else -> R.string.server_reboot_timeout_others
        }
        binding.serverRebootTimeoutDesc.setText(timeoutRes)
    }

    /**
     * A null indicator only hides the view and leaves the previous tint and icon in place. A
     * non-null indicator resolves its theme colour attribute into a tint and sets the icon before
     * the view is shown.
     */
    private fun setIndicator(indicator: ServerRebootUi.Indicator?) {
        binding.serverRebootIndicator.run {
            indicator?.let { value ->
                ViewCompat.setBackgroundTintList(
                    this,
                    context.resolveColorStateList(value.colorRes)
                )
                setImageResource(value.icon)
            }
            visibility = if (indicator != null) View.VISIBLE else View.GONE
        }
    }
}
