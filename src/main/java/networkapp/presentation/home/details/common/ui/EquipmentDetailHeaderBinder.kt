/*
 * Fills the equipment detail header from an EquipmentHeaderDetailsUi: the collapsing toolbar title
 * and scrim trigger, the icon, the status chip and up to three buttons. The binder is itself a
 * function, so each invoke rewrites every view from the given model, and any button click passes
 * that button's id to onAction. The binding is fetched lazily and cached in the container view's
 * tag, so binders built over the same view share one binding.
 */
package networkapp.presentation.home.details.common.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailHeaderBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class EquipmentDetailHeaderBinder(
    override val containerView: View,
    val onAction: (id: String) -> Unit = {}
) : (EquipmentHeaderDetailsUi) -> Unit, LayoutContainer {

    // Binds the container view once and caches the binding in its tag
    val binding by ReadOnlyProperty<LayoutContainer, EquipmentDetailHeaderBinding> { thisRef, _ ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${EquipmentDetailHeaderBinding::class.java.simpleName} bindings for a null view"
            )
        // Reuses a binding already stored under view_binding; otherwise calls the generated static
        // bind(View) through reflection and stores the result, so later reads skip reflection.
        view.getTag(R.id.view_binding) as? EquipmentDetailHeaderBinding
            ?: (EquipmentDetailHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as EquipmentDetailHeaderBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    override fun invoke(
        headerUi: EquipmentHeaderDetailsUi
    ) = with(binding) {
        // A null or empty name falls back to the fallbackName string resource, so "" shows that
        // resource's text.
        toolbarLayout.title =
            headerUi.name.takeUnless { it.isNullOrEmpty() } ?: containerView.context.getString(headerUi.fallbackName)

        // measuredHeight is only valid after layout, so if the toolbar is not laid out yet or a
        // layout is pending, the trigger is computed in a listener after the next layout.
        if (!toolbarLayout.isLaidOut || toolbarLayout.isLayoutRequested) {
            toolbarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run once instead of on every later
                    // layout pass.
                    view.removeOnLayoutChangeListener(this)
                    // The scrim shows once the visible height drops below root height minus 80dp;
                    // with a 600px root at density 3, 80dp is 240px and the trigger is 360px.
                    val trigger = binding.rootView.measuredHeight - toolbarLayout.resources.getDimension(R.dimen.size_80dp)
                        .toInt()
                    binding.toolbarLayout.setScrimVisibleHeightTrigger(trigger)
                }
            })
        } else {
            val trigger = binding.rootView.measuredHeight - toolbarLayout.resources.getDimension(R.dimen.size_80dp)
                .toInt()
            binding.toolbarLayout.setScrimVisibleHeightTrigger(trigger)
        }
        imageView.setImageResource(headerUi.iconRes)

        val status = headerUi.status
        // Status is always present here, so the chip is always made visible, with its tint
        // resolved from the theme attribute against this view's context.
        status.let {
            with(binding.status) {
                setText(it.labelRes)
                visibility = View.VISIBLE
                val backgroundTint = context.resolveColorStateList(it.colorAttr)
                ViewCompat.setBackgroundTintList(this, backgroundTint)
            }
        }

        with(binding.action1) {
            headerUi.actionButton1.let {
                // A missing button is hidden, so a button from an earlier bind does not stay on
                // screen; the click listener captures this button's id.
                isVisible = it != null
                if (it != null) {
                    setText(it.label)
                    setIconResource(it.iconRes)
                    isEnabled = it.isEnabled
                    setOnClickListener { _ -> onAction(it.id) }
                }
            }
        }

        with(binding.action2) {
            headerUi.actionButton2.let {
                isVisible = it != null
                if (it != null) {
                    setText(it.label)
                    setIconResource(it.iconRes)
                    isEnabled = it.isEnabled
                    setOnClickListener { _ -> onAction(it.id) }
                }
            }
        }

        with(binding.info) {
            headerUi.infoButton.let {
                isVisible = it != null
                if (it != null) {
                    setText(it.label)
                    // Unlike the two action buttons, the icon is drawn at the end side at its
                    // intrinsic size.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it.iconRes, 0)
                    isEnabled = it.isEnabled
                    setOnClickListener { _ -> onAction(it.id) }
                }
            }
        }
    }
}
